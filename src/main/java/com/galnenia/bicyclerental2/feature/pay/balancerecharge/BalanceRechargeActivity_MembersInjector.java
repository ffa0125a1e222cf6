/*
 * Supplies the presenter to a BalanceRechargeActivity by taking a value from the provider on each
 * injectMembers call.
 */
package com.galnenia.bicyclerental2.feature.pay.balancerecharge;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceRechargeActivity_MembersInjector implements MembersInjector<BalanceRechargeActivity> {
  private final Provider<BalanceRechargePresenter> mPresenterProvider;

  public BalanceRechargeActivity_MembersInjector(
      Provider<BalanceRechargePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BalanceRechargeActivity> create(
      Provider<BalanceRechargePresenter> mPresenterProvider) {
    return new BalanceRechargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceRechargeActivity instance) {
    // The value is handed to AppBaseActivity_MembersInjector.injectMPresenter, which sets it on
    // the activity.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
