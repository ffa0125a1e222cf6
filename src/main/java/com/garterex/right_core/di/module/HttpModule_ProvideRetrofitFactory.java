/*
 * Dagger factory for the main Retrofit instance. get() takes a Retrofit.Builder and a base URL
 * string from their providers and passes both to HttpModule.provideRetrofit. A null result throws
 * NullPointerException.
 */
package com.garterex.right_core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<String> baseUrlProvider;

  public HttpModule_ProvideRetrofitFactory(HttpModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, builderProvider, baseUrlProvider);
  }

  public static Retrofit provideInstance(HttpModule module, Provider<Retrofit.Builder> builderProvider,
      Provider<String> baseUrlProvider) {
    // The builder is taken from its provider on every call, so whether Retrofit instances share
    // one builder depends on how that provider is scoped.
    return proxyProvideRetrofit(module, builderProvider.get(), baseUrlProvider.get());
  }

  public static HttpModule_ProvideRetrofitFactory create(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<String> baseUrlProvider) {
    return new HttpModule_ProvideRetrofitFactory(module, builderProvider, baseUrlProvider);
  }

  public static Retrofit proxyProvideRetrofit(HttpModule instance, Retrofit.Builder builder, String baseUrl) {
    return Preconditions.checkNotNull(instance.provideRetrofit(builder, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
