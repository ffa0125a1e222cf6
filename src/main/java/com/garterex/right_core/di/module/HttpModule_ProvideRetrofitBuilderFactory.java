/*
 * Dagger factory for the Retrofit.Builder. get() takes an OkHttpClient and the converter factory
 * list from their providers and hands them to HttpModule.provideRetrofitBuilder. This builder is
 * the input that HttpModule_ProvideRetrofitFactory combines with a base URL. A null result throws
 * NullPointerException.
 */
package com.garterex.right_core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<List<Converter.Factory>> convertersProvider;

  public HttpModule_ProvideRetrofitBuilderFactory(HttpModule module,
      Provider<OkHttpClient> clientProvider, Provider<List<Converter.Factory>> convertersProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.convertersProvider = convertersProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, clientProvider, convertersProvider);
  }

  public static Retrofit.Builder provideInstance(HttpModule module, Provider<OkHttpClient> clientProvider,
      Provider<List<Converter.Factory>> convertersProvider) {
    // Getting the client here may in turn build the application and interceptor list through the
    // OkHttpClient factory, depending on how the provider is wired.
    return proxyProvideRetrofitBuilder(module, clientProvider.get(), convertersProvider.get());
  }

  public static HttpModule_ProvideRetrofitBuilderFactory create(HttpModule module,
      Provider<OkHttpClient> clientProvider, Provider<List<Converter.Factory>> convertersProvider) {
    return new HttpModule_ProvideRetrofitBuilderFactory(module, clientProvider, convertersProvider);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(HttpModule instance, OkHttpClient client,
      List<Converter.Factory> converters) {
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(client, converters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
