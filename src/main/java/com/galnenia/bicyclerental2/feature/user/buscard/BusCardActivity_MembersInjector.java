/*
 * Sets a BusCardActivity's presenter by passing the provider's instance to
 * AppBaseActivity_MembersInjector, which writes the mPresenter field declared in the base class.
 */
package com.galnenia.bicyclerental2.feature.user.buscard;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusCardActivity_MembersInjector implements MembersInjector<BusCardActivity> {
  private final Provider<BusCardPresenter> mPresenterProvider;

  public BusCardActivity_MembersInjector(Provider<BusCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BusCardActivity> create(
      Provider<BusCardPresenter> mPresenterProvider) {
    return new BusCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BusCardActivity instance) {
    // Calls get() on each injection, so every activity receives whatever instance the provider
    // supplies at that moment.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
