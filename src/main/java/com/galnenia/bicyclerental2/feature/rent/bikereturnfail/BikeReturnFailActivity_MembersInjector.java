/*
 * Lets Dagger fill in BikeReturnFailActivity's presenter. create() wraps a Provider, and
 * injectMembers asks that provider for a presenter and passes it to
 * AppBaseActivity_MembersInjector.injectMPresenter, so the presenter field on the base activity is
 * set.
 */
package com.galnenia.bicyclerental2.feature.rent.bikereturnfail;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BikeReturnFailActivity_MembersInjector implements MembersInjector<BikeReturnFailActivity> {
  private final Provider<BikeReturnFailPresenter> mPresenterProvider;

  public BikeReturnFailActivity_MembersInjector(Provider<BikeReturnFailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BikeReturnFailActivity> create(
      Provider<BikeReturnFailPresenter> mPresenterProvider) {
    return new BikeReturnFailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BikeReturnFailActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
