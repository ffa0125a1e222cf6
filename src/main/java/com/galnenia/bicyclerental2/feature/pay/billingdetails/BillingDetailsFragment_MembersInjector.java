/*
 * Injects a presenter into a BillingDetailsFragment. Each injectMembers call takes a value from
 * the provider and assigns it through AppBaseFragment's injector, because mPresenter is inherited
 * rather than declared on the fragment.
 */
package com.galnenia.bicyclerental2.feature.pay.billingdetails;

import com.galnenia.bicyclerental2.base.AppBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillingDetailsFragment_MembersInjector implements MembersInjector<BillingDetailsFragment> {
  private final Provider<BillingDetailsPresenter> mPresenterProvider;

  public BillingDetailsFragment_MembersInjector(
      Provider<BillingDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillingDetailsFragment> create(
      Provider<BillingDetailsPresenter> mPresenterProvider) {
    return new BillingDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillingDetailsFragment instance) {
    // Only the presenter is injected, because the fragment declares no injected fields of its own.
    AppBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
