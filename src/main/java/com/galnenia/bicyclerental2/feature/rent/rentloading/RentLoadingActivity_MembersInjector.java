/*
 * Supplies RentLoadingActivity's presenter: injectMembers takes a presenter from the provider and
 * hands it to the base activity's injector, which stores it in mPresenter. Whether each call
 * yields a new presenter depends on the provider passed to create.
 */
package com.galnenia.bicyclerental2.feature.rent.rentloading;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentLoadingActivity_MembersInjector implements MembersInjector<RentLoadingActivity> {
  private final Provider<RentLoadingPresenter> mPresenterProvider;

  public RentLoadingActivity_MembersInjector(
      Provider<RentLoadingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RentLoadingActivity> create(
      Provider<RentLoadingPresenter> mPresenterProvider) {
    return new RentLoadingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RentLoadingActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
