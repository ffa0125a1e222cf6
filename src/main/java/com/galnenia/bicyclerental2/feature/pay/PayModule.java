/*
 * Holds the view of the pay screen that created it and offers it to Dagger as that screen's
 * contract view. Each constructor fills only one of the three fields, so a module serves a single
 * screen. The other two providers return null, which the view factories turn into a
 * NullPointerException.
 */
package com.galnenia.bicyclerental2.feature.pay;

import com.galnenia.bicyclerental2.feature.pay.balancerecharge.BalanceRechargeContract;
import com.galnenia.bicyclerental2.feature.pay.billingdetails.BillingDetailsContract;
import com.galnenia.bicyclerental2.feature.pay.depositrecharge.DepositRechargeContract;

import dagger.Provides;

@dagger.Module
public class PayModule {
    private BalanceRechargeContract.View mRechargeView;
    @Provides
    public BalanceRechargeContract.View provideRechargeView(){
        return mRechargeView;
    }
    /**
     * Intended for the balance recharge screen; the billing and deposit views stay null.
     */
    public PayModule(BalanceRechargeContract.View view) {
        this.mRechargeView = view;
    }

    private BillingDetailsContract.View mBillingDetailsView;
    @Provides
    public BillingDetailsContract.View provideBillingDetailsView(){
        return mBillingDetailsView;
    }
    public PayModule(BillingDetailsContract.View view) {
        this.mBillingDetailsView = view;
    }

    private DepositRechargeContract.View mDepositRechargeView;
    @Provides
    public DepositRechargeContract.View provideDepositRechargeView(){
        return mDepositRechargeView;
    }
    public PayModule(DepositRechargeContract.View view) {
        this.mDepositRechargeView = view;
    }
}
