/*
 * Supplies a ScanUnLockActivity with its presenter by handing a fresh provider value to the base
 * activity's injector, which sets the presenter field.
 */
package com.galnenia.bicyclerental2.feature.rent.scanunlock;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanUnLockActivity_MembersInjector
    implements MembersInjector<ScanUnLockActivity> {
  private final Provider<ScanUnLockPresenter> mPresenterProvider;

  public ScanUnLockActivity_MembersInjector(Provider<ScanUnLockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanUnLockActivity> create(
      Provider<ScanUnLockPresenter> mPresenterProvider) {
    return new ScanUnLockActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanUnLockActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
