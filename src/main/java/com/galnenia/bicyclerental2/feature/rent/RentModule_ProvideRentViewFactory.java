/*
 * Lets Dagger obtain RentModule's RentContract.View, either from a factory bound to one module or
 * through the static proxy. The proxy is the one place where the returned view is checked for
 * null.
 */
package com.galnenia.bicyclerental2.feature.rent;

import com.galnenia.bicyclerental2.feature.rent.business.RentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentModule_ProvideRentViewFactory implements Factory<RentContract.View> {
  private final RentModule module;

  public RentModule_ProvideRentViewFactory(RentModule module) {
    this.module = module;
  }

  @Override
  public RentContract.View get() {
    return provideInstance(module);
  }

  public static RentContract.View provideInstance(RentModule module) {
    return proxyProvideRentView(module);
  }

  public static RentModule_ProvideRentViewFactory create(RentModule module) {
    return new RentModule_ProvideRentViewFactory(module);
  }

  /** Proxies {@link RentModule#provideRentView()}. */
  public static RentContract.View proxyProvideRentView(RentModule instance) {
    // Fails with NullPointerException unless the module was built with the RentContract.View
    // constructor.
    return Preconditions.checkNotNull(
        instance.provideRentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
