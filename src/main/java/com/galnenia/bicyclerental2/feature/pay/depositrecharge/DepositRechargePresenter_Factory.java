/*
 * Creates DepositRechargePresenter instances for dependency injection in two steps. The
 * constructor receives the view, then injectPayModel sets the payModel field. Each get() call
 * reads both providers again and returns a new presenter.
 */
package com.galnenia.bicyclerental2.feature.pay.depositrecharge;

import com.galnenia.bicyclerental2.data.pay.IPayModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositRechargePresenter_Factory implements Factory<DepositRechargePresenter> {
  private final Provider<DepositRechargeContract.View> mViewProvider;

  private final Provider<IPayModel> payModelProvider;

  public DepositRechargePresenter_Factory(
      Provider<DepositRechargeContract.View> mViewProvider, Provider<IPayModel> payModelProvider) {
    this.mViewProvider = mViewProvider;
    this.payModelProvider = payModelProvider;
  }

  @Override
  public DepositRechargePresenter get() {
    return provideInstance(mViewProvider, payModelProvider);
  }

  public static DepositRechargePresenter provideInstance(
      Provider<DepositRechargeContract.View> mViewProvider, Provider<IPayModel> payModelProvider) {
    // Construction must come first; payModel stays null until the next line sets it.
    DepositRechargePresenter instance = new DepositRechargePresenter(mViewProvider.get());
    DepositRechargePresenter_MembersInjector.injectPayModel(instance, payModelProvider.get());
    return instance;
  }

  public static DepositRechargePresenter_Factory create(
      Provider<DepositRechargeContract.View> mViewProvider, Provider<IPayModel> payModelProvider) {
    return new DepositRechargePresenter_Factory(mViewProvider, payModelProvider);
  }

  /**
   * Builds a presenter with only the view; the caller must still set payModel, for example through
   * DepositRechargePresenter_MembersInjector.injectPayModel.
   */
  public static DepositRechargePresenter newDepositRechargePresenter(
      DepositRechargeContract.View view) {
    return new DepositRechargePresenter(view);
  }
}
