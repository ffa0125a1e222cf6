/*
 * Adapts AppModule.provideUserModel to Dagger's Factory interface so a component can request an
 * IUserModel on demand. Each get() call reads a Retrofit from the supplied provider and runs the
 * module method again. The class keeps no instance between calls.
 */
package com.galnenia.bicyclerental2.di.module;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideUserModelFactory implements Factory<IUserModel> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideUserModelFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IUserModel get() {
    return provideInstance(module, retrofitProvider);
  }

  public static IUserModel provideInstance(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideUserModel(module, retrofitProvider.get());
  }

  public static AppModule_ProvideUserModelFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideUserModelFactory(module, retrofitProvider);
  }

  public static IUserModel proxyProvideUserModel(AppModule instance, Retrofit retrofit) {
    // A null from provideUserModel becomes a NullPointerException with this message, so it never
    // reaches an injected field.
    return Preconditions.checkNotNull(instance.provideUserModel(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
