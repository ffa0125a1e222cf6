/*
 * Dagger factory for a second Retrofit instance. It takes the OkHttpClient and a base URL directly
 * instead of a Retrofit.Builder, so it does not depend on the converter list provider. Each get()
 * passes both to HttpModule.provideRetrofitForFile, and a null result throws NullPointerException.
 */
package com.garterex.right_core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitForFileFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  public HttpModule_ProvideRetrofitForFileFactory(HttpModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider, baseUrlProvider);
  }

  public static Retrofit provideInstance(HttpModule module, Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider) {
    // Resolves the client before the base URL; each call goes back to both providers.
    return proxyProvideRetrofitForFile(module, clientProvider.get(), baseUrlProvider.get());
  }

  public static HttpModule_ProvideRetrofitForFileFactory create(HttpModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
    return new HttpModule_ProvideRetrofitForFileFactory(module, clientProvider, baseUrlProvider);
  }

  public static Retrofit proxyProvideRetrofitForFile(HttpModule instance, OkHttpClient client,
      String baseUrl) {
    return Preconditions.checkNotNull(instance.provideRetrofitForFile(client, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
