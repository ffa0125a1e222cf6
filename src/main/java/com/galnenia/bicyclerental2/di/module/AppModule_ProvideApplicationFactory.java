/*
 * Dagger Factory that supplies the BaseApplication from an AppModule: get() goes through
 * provideInstance to proxyProvideApplication, which calls the module and rejects a null result.
 */
package com.galnenia.bicyclerental2.di.module;

import com.garterex.right_core.base.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideApplicationFactory implements Factory<BaseApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    return provideInstance(module);
  }

  public static BaseApplication provideInstance(AppModule module) {
    return proxyProvideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static BaseApplication proxyProvideApplication(AppModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the failure appears here rather than at the injection site.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
