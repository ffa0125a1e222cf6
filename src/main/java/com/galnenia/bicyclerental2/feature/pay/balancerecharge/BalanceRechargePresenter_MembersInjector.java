/*
 * Sets the payModel field of a BalanceRechargePresenter that already exists. injectMembers pulls a
 * model from the provider on each call, while the static injectPayModel lets the factory assign
 * one it already holds.
 */
package com.galnenia.bicyclerental2.feature.pay.balancerecharge;

import com.galnenia.bicyclerental2.data.pay.IPayModel;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BalanceRechargePresenter_MembersInjector implements MembersInjector<BalanceRechargePresenter> {
  private final Provider<IPayModel> payModelProvider;

  public BalanceRechargePresenter_MembersInjector(Provider<IPayModel> payModelProvider) {
    this.payModelProvider = payModelProvider;
  }

  public static MembersInjector<BalanceRechargePresenter> create(
      Provider<IPayModel> payModelProvider) {
    return new BalanceRechargePresenter_MembersInjector(payModelProvider);
  }

  @Override
  public void injectMembers(BalanceRechargePresenter instance) {
    injectPayModel(instance, payModelProvider.get());
  }

  public static void injectPayModel(BalanceRechargePresenter instance, IPayModel payModel) {
    // A plain field write, which works because payModel is package-private and this class is in
    // the presenter's package.
    instance.payModel = payModel;
  }
}
