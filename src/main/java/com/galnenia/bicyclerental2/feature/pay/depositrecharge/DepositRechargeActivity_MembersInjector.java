/*
 * Supplies DepositRechargeActivity's presenter by delegating to the base activity's injector,
 * which sets mPresenter. The activity declares no injected fields of its own.
 */
package com.galnenia.bicyclerental2.feature.pay.depositrecharge;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositRechargeActivity_MembersInjector
    implements MembersInjector<DepositRechargeActivity> {
  private final Provider<DepositRechargePresenter> mPresenterProvider;

  public DepositRechargeActivity_MembersInjector(
      Provider<DepositRechargePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepositRechargeActivity> create(
      Provider<DepositRechargePresenter> mPresenterProvider) {
    return new DepositRechargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepositRechargeActivity instance) {
    // A presenter is fetched from the provider on each injection.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
