/*
 * Injects a RentPresenter into a RentActivity by delegating to
 * AppBaseActivity_MembersInjector.injectMPresenter rather than writing a field of its own.
 */
package com.galnenia.bicyclerental2.feature.rent.business;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentActivity_MembersInjector implements MembersInjector<RentActivity> {
  private final Provider<RentPresenter> mPresenterProvider;

  public RentActivity_MembersInjector(Provider<RentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RentActivity> create(Provider<RentPresenter> mPresenterProvider) {
    return new RentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RentActivity instance) {
    // The provider is queried again on every injectMembers call.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
