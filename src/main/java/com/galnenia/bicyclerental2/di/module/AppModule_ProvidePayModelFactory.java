/*
 * Adapts AppModule.providePayModel to Dagger's Factory interface so a component can request an
 * IPayModel on demand. Each get() call reads a Retrofit from the supplied provider and runs the
 * module method again. The class keeps no instance between calls.
 */
package com.galnenia.bicyclerental2.di.module;

import com.galnenia.bicyclerental2.data.pay.IPayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvidePayModelFactory implements Factory<IPayModel> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidePayModelFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPayModel get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IPayModel provideInstance(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidePayModel(module, retrofitProvider.get());
  }

  public static AppModule_ProvidePayModelFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidePayModelFactory(module, retrofitProvider);
  }

  public static IPayModel proxyProvidePayModel(AppModule instance, Retrofit retrofit) {
    // A null from providePayModel becomes a NullPointerException with this message, so it never
    // reaches an injected field.
    return Preconditions.checkNotNull(instance.providePayModel(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
