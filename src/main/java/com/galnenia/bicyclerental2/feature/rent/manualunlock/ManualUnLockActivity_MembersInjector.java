/*
 * Injects ManualUnLockActivity by taking one presenter from the provider and storing it through
 * AppBaseActivity_MembersInjector, because the presenter field belongs to the base activity. The
 * constructor and create only hold the provider, and nothing is fetched until injectMembers runs.
 */
package com.galnenia.bicyclerental2.feature.rent.manualunlock;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualUnLockActivity_MembersInjector implements MembersInjector<ManualUnLockActivity> {
  private final Provider<ManualUnLockPresenter> mPresenterProvider;

  public ManualUnLockActivity_MembersInjector(Provider<ManualUnLockPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManualUnLockActivity> create(
      Provider<ManualUnLockPresenter> mPresenterProvider) {
    return new ManualUnLockActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManualUnLockActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
