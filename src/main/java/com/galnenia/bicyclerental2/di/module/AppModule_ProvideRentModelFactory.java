/*
 * Adapts AppModule.provideRentModel to Dagger's Factory interface so a component can request an
 * IRentModel on demand. Each get() call reads a Retrofit from the supplied provider and runs the
 * module method again. The class keeps no instance between calls.
 */
package com.galnenia.bicyclerental2.di.module;

import com.galnenia.bicyclerental2.data.rent.IRentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideRentModelFactory implements Factory<IRentModel> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideRentModelFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IRentModel get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IRentModel provideInstance(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideRentModel(module, retrofitProvider.get());
  }

  public static AppModule_ProvideRentModelFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideRentModelFactory(module, retrofitProvider);
  }

  public static IRentModel proxyProvideRentModel(AppModule instance, Retrofit retrofit) {
    // A null from provideRentModel becomes a NullPointerException with this message, so it never
    // reaches an injected field.
    return Preconditions.checkNotNull(instance.provideRentModel(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
