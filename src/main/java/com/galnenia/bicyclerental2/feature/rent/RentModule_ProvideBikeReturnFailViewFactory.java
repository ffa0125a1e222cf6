/*
 * Adapts RentModule.provideBikeReturnFailView to Dagger's Factory interface. It can be used as an
 * instance bound to one module through create and get, or through static calls. Both paths end in
 * the proxy, which is the only step that checks the result.
 */
package com.galnenia.bicyclerental2.feature.rent;

import com.galnenia.bicyclerental2.feature.rent.bikereturnfail.BikeReturnFailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentModule_ProvideBikeReturnFailViewFactory implements Factory<BikeReturnFailContract.View> {
  private final RentModule module;

  public RentModule_ProvideBikeReturnFailViewFactory(RentModule module) {
    this.module = module;
  }

  @Override
  public BikeReturnFailContract.View get() {
    return provideInstance(module);
  }

  public static BikeReturnFailContract.View provideInstance(RentModule module) {
    return proxyProvideBikeReturnFailView(module);
  }

  public static RentModule_ProvideBikeReturnFailViewFactory create(RentModule module) {
    return new RentModule_ProvideBikeReturnFailViewFactory(module);
  }

  /** Proxies {@link RentModule#provideBikeReturnFailView()}. */
  public static BikeReturnFailContract.View proxyProvideBikeReturnFailView(RentModule instance) {
    // Throws NullPointerException when the module was built with a different view, because the
    // provider then returns null.
    return Preconditions.checkNotNull(
        instance.provideBikeReturnFailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
