/*
 * Builds BalanceRechargePresenter instances. get() takes a view from one provider and an IPayModel
 * from another, constructs the presenter with the view, then sets payModel through the members
 * injector. Every get() constructs a new presenter and queries both providers again.
 */
package com.galnenia.bicyclerental2.feature.pay.balancerecharge;

import com.galnenia.bicyclerental2.data.pay.IPayModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BalanceRechargePresenter_Factory implements Factory<BalanceRechargePresenter> {
  private final Provider<BalanceRechargeContract.View> mViewProvider;

  private final Provider<IPayModel> payModelProvider;

  public BalanceRechargePresenter_Factory(Provider<BalanceRechargeContract.View> mViewProvider,
      Provider<IPayModel> payModelProvider) {
    this.mViewProvider = mViewProvider;
    this.payModelProvider = payModelProvider;
  }

  @Override
  public BalanceRechargePresenter get() {
    return provideInstance(mViewProvider, payModelProvider);
  }

  public static BalanceRechargePresenter provideInstance(
      Provider<BalanceRechargeContract.View> mViewProvider,
      Provider<IPayModel> payModelProvider) {
    BalanceRechargePresenter instance = new BalanceRechargePresenter(mViewProvider.get());
    // Field injection has to follow construction because the request methods read payModel, which
    // stays null if this step is skipped.
    BalanceRechargePresenter_MembersInjector.injectPayModel(instance, payModelProvider.get());
    return instance;
  }

  public static BalanceRechargePresenter_Factory create(
      Provider<BalanceRechargeContract.View> mViewProvider,
      Provider<IPayModel> payModelProvider) {
    return new BalanceRechargePresenter_Factory(mViewProvider, payModelProvider);
  }

  // Constructs without setting payModel, so the caller has to inject it before any request is
  // made.
  public static BalanceRechargePresenter newBalanceRechargePresenter(
      BalanceRechargeContract.View mView) {
    return new BalanceRechargePresenter(mView);
  }
}
