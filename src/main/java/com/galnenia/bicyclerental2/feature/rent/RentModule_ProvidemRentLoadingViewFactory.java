package com.galnenia.bicyclerental2.feature.rent;

import com.galnenia.bicyclerental2.feature.rent.rentloading.RentLoadingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentModule_ProvidemRentLoadingViewFactory implements Factory<RentLoadingContract.View> {
  private final RentModule module;

  public RentModule_ProvidemRentLoadingViewFactory(RentModule module) {
    this.module = module;
  }

  @Override
  public RentLoadingContract.View get() {
    return provideInstance(module);
  }

  public static RentLoadingContract.View provideInstance(RentModule module) {
    return proxyProvidemRentLoadingView(module);
  }

  public static RentModule_ProvidemRentLoadingViewFactory create(RentModule module) {
    return new RentModule_ProvidemRentLoadingViewFactory(module);
  }

  public static RentLoadingContract.View proxyProvidemRentLoadingView(RentModule instance) {
    return Preconditions.checkNotNull(instance.providemRentLoadingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
