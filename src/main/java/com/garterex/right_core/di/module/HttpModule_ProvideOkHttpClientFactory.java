/*
 * Dagger factory for the OkHttpClient. get() takes the application and the interceptor list from
 * their providers and passes both to HttpModule.provideOkHttpClient. Nothing is cached here, so
 * each call builds a new client unless the providers or the component scope it. A null client
 * throws NullPointerException.
 */
package com.garterex.right_core.di.module;

import com.garterex.right_core.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<BaseApplication> applicationProvider;

  private final Provider<List<Interceptor>> interceptorsProvider;

  public HttpModule_ProvideOkHttpClientFactory(HttpModule module,
      Provider<BaseApplication> applicationProvider,
      Provider<List<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, applicationProvider, interceptorsProvider);
  }

  public static OkHttpClient provideInstance(HttpModule module,
      Provider<BaseApplication> applicationProvider,
      Provider<List<Interceptor>> interceptorsProvider) {
    // Both dependencies are taken from their providers at this point, the application first,
    // before the module method runs.
    return proxyProvideOkHttpClient(module, applicationProvider.get(), interceptorsProvider.get());
  }

  public static HttpModule_ProvideOkHttpClientFactory create(HttpModule module,
      Provider<BaseApplication> applicationProvider,
      Provider<List<Interceptor>> interceptorsProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, applicationProvider, interceptorsProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(HttpModule instance,
      BaseApplication application, List<Interceptor> interceptors) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(application, interceptors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
