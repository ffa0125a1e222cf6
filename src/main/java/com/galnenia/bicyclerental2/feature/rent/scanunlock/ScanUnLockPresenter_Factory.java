/*
 * Creates ScanUnLockPresenter instances from a view provider. get and provideInstance take a new
 * view from the provider and construct a presenter on every call. No member injection step follows
 * construction.
 */
package com.galnenia.bicyclerental2.feature.rent.scanunlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanUnLockPresenter_Factory implements Factory<ScanUnLockPresenter> {
  private final Provider<ScanUnLockContract.View> mViewProvider;

  public ScanUnLockPresenter_Factory(Provider<ScanUnLockContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public ScanUnLockPresenter get() {
    return provideInstance(mViewProvider);
  }

  public static ScanUnLockPresenter provideInstance(
      Provider<ScanUnLockContract.View> mViewProvider) {
    return new ScanUnLockPresenter(mViewProvider.get());
  }

  public static ScanUnLockPresenter_Factory create(
      Provider<ScanUnLockContract.View> mViewProvider) {
    return new ScanUnLockPresenter_Factory(mViewProvider);
  }

  public static ScanUnLockPresenter newScanUnLockPresenter(ScanUnLockContract.View view) {
    return new ScanUnLockPresenter(view);
  }
}
