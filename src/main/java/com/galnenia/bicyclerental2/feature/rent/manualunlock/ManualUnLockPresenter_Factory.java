/*
 * Builds ManualUnLockPresenter instances for Dagger by passing the provider's view to the
 * constructor, with no field injection afterwards. get creates a new presenter on each call,
 * create wraps a view provider, and newManualUnLockPresenter builds one from a view given
 * directly.
 */
package com.galnenia.bicyclerental2.feature.rent.manualunlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualUnLockPresenter_Factory implements Factory<ManualUnLockPresenter> {
  private final Provider<ManualUnLockContract.View> mViewProvider;

  public ManualUnLockPresenter_Factory(Provider<ManualUnLockContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ManualUnLockPresenter get() {
    return provideInstance(mViewProvider);
  }

  public static ManualUnLockPresenter provideInstance(
      Provider<ManualUnLockContract.View> mViewProvider) {
    return new ManualUnLockPresenter(mViewProvider.get());
  }

  public static ManualUnLockPresenter_Factory create(
      Provider<ManualUnLockContract.View> mViewProvider) {
    return new ManualUnLockPresenter_Factory(mViewProvider);
  }

  public static ManualUnLockPresenter newManualUnLockPresenter(ManualUnLockContract.View mView) {
    return new ManualUnLockPresenter(mView);
  }
}
