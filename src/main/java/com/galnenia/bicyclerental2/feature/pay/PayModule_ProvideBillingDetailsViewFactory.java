/*
 * Wraps PayModule.provideBillingDetailsView as a Dagger Factory. Each get() call reads the view
 * straight from the module, and the proxy method rejects null, which is the result when the module
 * was built for another screen.
 */
package com.galnenia.bicyclerental2.feature.pay;

import com.galnenia.bicyclerental2.feature.pay.billingdetails.BillingDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PayModule_ProvideBillingDetailsViewFactory implements Factory<BillingDetailsContract.View> {
  private final PayModule module;

  public PayModule_ProvideBillingDetailsViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public BillingDetailsContract.View get() {
    return provideInstance(module);
  }

  public static BillingDetailsContract.View provideInstance(PayModule module) {
    return proxyProvideBillingDetailsView(module);
  }

  public static PayModule_ProvideBillingDetailsViewFactory create(PayModule module) {
    return new PayModule_ProvideBillingDetailsViewFactory(module);
  }

  public static BillingDetailsContract.View proxyProvideBillingDetailsView(PayModule instance) {
    // Example: a PayModule made from a DepositRechargeContract.View leaves the billing view null,
    // so this call throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideBillingDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
