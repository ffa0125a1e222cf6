/*
 * Factory that returns the RentLoadingContract.View held by a RentModule, through the same chain
 * of get, provideInstance and a proxy method as the AppModule factories.
 */
package com.galnenia.bicyclerental2.feature.rent;

import com.galnenia.bicyclerental2.feature.rent.rentloading.RentLoadingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() call asks the module again; nothing is cached here, so the module decides whether the
 * same view is handed out each time.
 */
public final class RentModule_ProvideRentLoadingViewFactory implements Factory<RentLoadingContract.View> {
  private final RentModule module;

  public RentModule_ProvideRentLoadingViewFactory(RentModule module) {
    this.module = module;
  }

  @Override
  public RentLoadingContract.View get() {
    return provideInstance(module);
  }

  public static RentLoadingContract.View provideInstance(RentModule module) {
    return proxyProvideRentLoadingView(module);
  }

  public static RentModule_ProvideRentLoadingViewFactory create(RentModule module) {
    return new RentModule_ProvideRentLoadingViewFactory(module);
  }

  public static RentLoadingContract.View proxyProvideRentLoadingView(RentModule instance) {
    // A null from provideRentLoadingView ends in a NullPointerException at this point.
    return Preconditions.checkNotNull(instance.provideRentLoadingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
