/*
 * Wraps PayModule.provideRechargeView as a Dagger Factory. Each get() call reads the balance
 * recharge view straight from the module, and the proxy method rejects null, which is the result
 * when the module was built for another screen.
 */
package com.galnenia.bicyclerental2.feature.pay;

import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PayModule_ProvideRechargeViewFactory implements Factory<BalanceRechargeContract.View> {
  private final PayModule module;

  public PayModule_ProvideRechargeViewFactory(PayModule module) {
    this.module = module;
  }

  @Override
  public BalanceRechargeContract.View get() {
    return provideInstance(module);
  }

  public static BalanceRechargeContract.View provideInstance(PayModule module) {
    return proxyProvideRechargeView(module);
  }

  public static PayModule_ProvideRechargeViewFactory create(PayModule module) {
    return new PayModule_ProvideRechargeViewFactory(module);
  }

  public static BalanceRechargeContract.View proxyProvideRechargeView(PayModule instance) {
    // Example: a PayModule made from a DepositRechargeContract.View leaves the recharge view null,
    // so this call throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideRechargeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
