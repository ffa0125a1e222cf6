/*
 * Dagger factory for the converter factory list: every get() calls HttpModule.provideConverter
 * again, with no caching, and a null return throws NullPointerException. The static helpers let
 * other wiring build the value from a module instance without creating a factory.
 */
package com.garterex.right_core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import retrofit2.Converter;

public final class HttpModule_ProvideConverterFactory implements Factory<List<Converter.Factory>> {
  private final HttpModule module;

  public HttpModule_ProvideConverterFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public List<Converter.Factory> get() {
    return provideInstance(module);
  }

  public static List<Converter.Factory> provideInstance(HttpModule module) {
    return proxyProvideConverter(module);
  }

  public static HttpModule_ProvideConverterFactory create(HttpModule module) {
    return new HttpModule_ProvideConverterFactory(module);
  }

  public static List<Converter.Factory> proxyProvideConverter(HttpModule instance) {
    return Preconditions.checkNotNull(instance.provideConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
