/*
 * Declares the pay-screen component. It depends on AppComponent for app-wide bindings such as the
 * pay model and on PayModule for screen views, and offers one inject method per screen type;
 * DaggerPayComponent implements it.
 */
package com.galnenia.bicyclerental2.feature.pay;

import com.garterex.right_core.di.scope.ActivityScope;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargeActivity;
import com.galnenia.bicyclerental2.feature.pay.billingdetails.BillingDetailsFragment;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PayModule.class)
public interface PayComponent {
    void inject(BalanceRechargeActivity activity);
    void inject(BillingDetailsFragment fragment);
    void inject(DepositRechargeActivity activity);

}
