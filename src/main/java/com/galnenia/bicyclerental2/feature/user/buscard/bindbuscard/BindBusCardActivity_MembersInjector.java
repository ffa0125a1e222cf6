/*
 * Dagger members injector for the activity: it holds a presenter provider and, on each
 * injectMembers call, takes one presenter from it and passes it to the base activity's injector,
 * which sets mPresenter.
 */
package com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBusCardActivity_MembersInjector implements MembersInjector<BindBusCardActivity> {
  private final Provider<BindBusCardPresenter> mPresenterProvider;

  public BindBusCardActivity_MembersInjector(Provider<BindBusCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindBusCardActivity> create(
      Provider<BindBusCardPresenter> mPresenterProvider) {
    return new BindBusCardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindBusCardActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
