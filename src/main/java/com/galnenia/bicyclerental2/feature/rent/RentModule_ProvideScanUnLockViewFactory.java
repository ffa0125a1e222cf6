/*
 * Bridges RentModule.provideScanUnLockView to Dagger, both as a Factory bound to a module and as
 * static calls. The component uses only the static proxy, and the proxy's null check guards every
 * route.
 */
package com.galnenia.bicyclerental2.feature.rent;

import com.galnenia.bicyclerental2.feature.rent.scanunlock.ScanUnLockContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentModule_ProvideScanUnLockViewFactory implements Factory<ScanUnLockContract.View> {
  private final RentModule module;

  public RentModule_ProvideScanUnLockViewFactory(RentModule module) {
    this.module = module;
  }

  @Override
  public ScanUnLockContract.View get() {
    return provideInstance(module);
  }

  public static ScanUnLockContract.View provideInstance(RentModule module) {
    return proxyProvideScanUnLockView(module);
  }

  public static RentModule_ProvideScanUnLockViewFactory create(RentModule module) {
    return new RentModule_ProvideScanUnLockViewFactory(module);
  }

  /** Proxies {@link RentModule#provideScanUnLockView()}. */
  public static ScanUnLockContract.View proxyProvideScanUnLockView(RentModule instance) {
    // Throws if this module was not built with a ScanUnLockContract.View, since the provider then
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideScanUnLockView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
