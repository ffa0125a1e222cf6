/*
 * Dagger factory for the interceptor list: every get() calls HttpModule.provideInterceptors again,
 * with no caching, and a null return throws NullPointerException. The static helpers let other
 * wiring build the value from a module instance without creating a factory.
 */
package com.garterex.right_core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

public final class HttpModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  private final HttpModule module;

  public HttpModule_ProvideInterceptorsFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    return provideInstance(module);
  }

  public static List<Interceptor> provideInstance(HttpModule module) {
    return proxyProvideInterceptors(module);
  }

  public static HttpModule_ProvideInterceptorsFactory create(HttpModule module) {
    return new HttpModule_ProvideInterceptorsFactory(module);
  }

  public static List<Interceptor> proxyProvideInterceptors(HttpModule instance) {
    return Preconditions.checkNotNull(instance.provideInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
