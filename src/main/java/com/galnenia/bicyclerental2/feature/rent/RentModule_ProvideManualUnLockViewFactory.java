/*
 * Wraps RentModule.provideManualUnLockView for Dagger. get, provideInstance and the proxy form a
 * chain of calls that ends in one null-checked call to the module. The component skips the
 * instance path and calls the static proxy directly.
 */
package com.galnenia.bicyclerental2.feature.rent;

import com.galnenia.bicyclerental2.feature.rent.manualunlock.ManualUnLockContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentModule_ProvideManualUnLockViewFactory implements Factory<ManualUnLockContract.View> {
  private final RentModule module;

  public RentModule_ProvideManualUnLockViewFactory(RentModule module) {
    this.module = module;
  }

  @Override
  public ManualUnLockContract.View get() {
    return provideInstance(module);
  }

  public static ManualUnLockContract.View provideInstance(RentModule module) {
    return proxyProvideManualUnLockView(module);
  }

  public static RentModule_ProvideManualUnLockViewFactory create(RentModule module) {
    return new RentModule_ProvideManualUnLockViewFactory(module);
  }

  /** Proxies {@link RentModule#provideManualUnLockView()}. */
  public static ManualUnLockContract.View proxyProvideManualUnLockView(RentModule instance) {
    // A module built with any other view returns null here, which makes this check throw.
    return Preconditions.checkNotNull(
        instance.provideManualUnLockView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
