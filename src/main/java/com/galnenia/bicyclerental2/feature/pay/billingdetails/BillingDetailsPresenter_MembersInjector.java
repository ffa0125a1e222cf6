/*
 * Fills BillingDetailsPresenter's package-visible payModel field from a provider. The static
 * injectPayModel is shared with the factory, so both paths set the field the same way.
 */
package com.galnenia.bicyclerental2.feature.pay.billingdetails;

import com.galnenia.bicyclerental2.data.pay.IPayModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingDetailsPresenter_MembersInjector
    implements MembersInjector<BillingDetailsPresenter> {
  private final Provider<IPayModel> payModelProvider;

  public BillingDetailsPresenter_MembersInjector(Provider<IPayModel> payModelProvider) {
    this.payModelProvider = payModelProvider;
  }

  public static MembersInjector<BillingDetailsPresenter> create(
      Provider<IPayModel> payModelProvider) {
    return new BillingDetailsPresenter_MembersInjector(payModelProvider);
  }

  @Override
  public void injectMembers(BillingDetailsPresenter instance) {
    // A model is fetched from the provider on each call.
    injectPayModel(instance, payModelProvider.get());
  }

  public static void injectPayModel(
      BillingDetailsPresenter instance, IPayModel payModel) {
    instance.payModel = payModel;
  }
}
