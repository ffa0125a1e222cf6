/*
 * Fills DepositRechargePresenter's injected payModel field, either from the stored provider
 * through injectMembers or from a given value through the static injectPayModel.
 */
package com.galnenia.bicyclerental2.feature.pay.depositrecharge;

import com.galnenia.bicyclerental2.data.pay.IPayModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositRechargePresenter_MembersInjector
    implements MembersInjector<DepositRechargePresenter> {
  private final Provider<IPayModel> payModelProvider;

  public DepositRechargePresenter_MembersInjector(Provider<IPayModel> payModelProvider) {
    this.payModelProvider = payModelProvider;
  }

  public static MembersInjector<DepositRechargePresenter> create(
      Provider<IPayModel> payModelProvider) {
    return new DepositRechargePresenter_MembersInjector(payModelProvider);
  }

  @Override
  public void injectMembers(DepositRechargePresenter instance) {
    injectPayModel(instance, payModelProvider.get());
  }

  /**
   * Writes the field directly, which works because payModel has package access and this class is
   * in the same package.
   */
  public static void injectPayModel(DepositRechargePresenter instance, IPayModel payModel) {
    instance.payModel = payModel;
  }
}
