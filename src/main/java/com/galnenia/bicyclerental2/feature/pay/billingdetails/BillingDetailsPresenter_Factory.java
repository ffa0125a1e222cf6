/*
 * Builds BillingDetailsPresenter instances for Dagger. Each get() constructs a presenter from the
 * view provider, then sets payModel through the members injector, so the field is filled before
 * the instance is returned. Every call creates a new presenter.
 */
package com.galnenia.bicyclerental2.feature.pay.billingdetails;

import com.galnenia.bicyclerental2.data.pay.IPayModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingDetailsPresenter_Factory implements Factory<BillingDetailsPresenter> {
  private final Provider<BillingDetailsContract.View> mViewProvider;

  private final Provider<IPayModel> payModelProvider;

  public BillingDetailsPresenter_Factory(
      Provider<BillingDetailsContract.View> mViewProvider,
      Provider<IPayModel> payModelProvider) {
    this.mViewProvider = mViewProvider;
    this.payModelProvider = payModelProvider;
  }

  @Override
  public BillingDetailsPresenter get() {
    return provideInstance(mViewProvider, payModelProvider);
  }

  public static BillingDetailsPresenter provideInstance(
      Provider<BillingDetailsContract.View> mViewProvider,
      Provider<IPayModel> payModelProvider) {
    BillingDetailsPresenter instance =
        new BillingDetailsPresenter(mViewProvider.get());
    // Field injection runs after construction, matching the order the presenter's @Inject field
    // requires.
    BillingDetailsPresenter_MembersInjector.injectPayModel(instance, payModelProvider.get());
    return instance;
  }

  public static BillingDetailsPresenter_Factory create(
      Provider<BillingDetailsContract.View> mViewProvider,
      Provider<IPayModel> payModelProvider) {
    return new BillingDetailsPresenter_Factory(mViewProvider, payModelProvider);
  }

  /**
   * Returns a presenter whose payModel is not set; the caller must inject it before use.
   */
  public static BillingDetailsPresenter newBillingDetailsPresenter(
      BillingDetailsContract.View view) {
    return new BillingDetailsPresenter(view);
  }
}
