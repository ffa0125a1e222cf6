/*
 * Hands Dagger the UploadFaultsContract.View that a RentModule provides. get() and
 * provideInstance() both go through proxyProvideUploadFaultsView, which calls the module's
 * provideUploadFaultsView and rejects null. Nothing is cached, so each get() asks the module
 * again.
 */
package com.galnenia.bicyclerental2.feature.rent;

import com.galnenia.bicyclerental2.feature.rent.uploadfaults.UploadFaultsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentModule_ProvideUploadFaultsViewFactory implements Factory<UploadFaultsContract.View> {
  private final RentModule module;

  public RentModule_ProvideUploadFaultsViewFactory(RentModule module) {
    this.module = module;
  }

  @Override
  public UploadFaultsContract.View get() {
    return provideInstance(module);
  }

  public static UploadFaultsContract.View provideInstance(RentModule module) {
    return proxyProvideUploadFaultsView(module);
  }

  public static RentModule_ProvideUploadFaultsViewFactory create(RentModule module) {
    return new RentModule_ProvideUploadFaultsViewFactory(module);
  }

  public static UploadFaultsContract.View proxyProvideUploadFaultsView(RentModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive null.
    return Preconditions.checkNotNull(instance.provideUploadFaultsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
