/*
 * Wraps PayModule.provideDepositRechargeView as a Dagger Factory. Each get() call reads the view
 * straight from the module, and the proxy method rejects null, which is the result when the module
 * was built for another screen.
 */
package com.galnenia.bicyclerental2.feature.pay;

import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PayModule_ProvideDepositRechargeViewFactory implements Factory<DepositRechargeContract.View> {
  private final PayModule module;

  public PayModule_ProvideDepositRechargeViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public DepositRechargeContract.View get() {
    return provideInstance(module);
  }

  public static DepositRechargeContract.View provideInstance(PayModule module) {
    return proxyProvideDepositRechargeView(module);
  }

  public static PayModule_ProvideDepositRechargeViewFactory create(PayModule module) {
    return new PayModule_ProvideDepositRechargeViewFactory(module);
  }

  public static DepositRechargeContract.View proxyProvideDepositRechargeView(PayModule instance) {
    // Example: a PayModule made from a BillingDetailsContract.View leaves the deposit view null,
    // so this call throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideDepositRechargeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
