/*
 * Implements IPayModel by passing each call unchanged to the PayService it receives, so every
 * Observable returned is the service's own and carries its threading and error behaviour.
 */
package com.galnenia.bicyclerental2.data.pay;

import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.pay.bean.BillingDetailBean;
import com.galnenia.bicyclerental2.data.pay.bean.WeChatPayBean;

import io.reactivex.Observable;

public class PayModel implements IPayModel {
    /**
     * No null check is made on the service, so a null one fails with NullPointerException at the
     * first call, not at construction.
     */
    private PayService mPayService;

    public PayModel(PayService payService) {
        this.mPayService = payService;
    }

    @Override
    public Observable<BaseResponse> requestZhiFuBaoOrderInfo(String params, String sign) {
        return mPayService.requestZhiFuBaoOrderInfo(params, sign);
    }

    @Override
    public Observable<BaseResponse<WeChatPayBean>> requestWeChatOrderInfo(String params, String sign,
                                                                          int tradeType) {
        // tradeType is forwarded untouched as its own query parameter, separate from the signed
        // params.
        return mPayService.requestWeChatOrderInfo(params, sign, tradeType);
    }

    /**
     * 充值明细
     */
    @Override
    public Observable<BaseResponse<PageHelper<BillingDetailBean>>> getRechargeDetails(String params,
                                                                                      String sign) {
        // The recharge and consumer lists hit the same endpoint with the same signature, so which
        // list comes back depends only on what the caller puts in params.
        return mPayService.getRechargeDetails(params, sign);
    }

    /**
     * 消费明细
     */
    @Override
    public Observable<BaseResponse<PageHelper<BillingDetailBean>>> getConsumerDetails(String params,
                                                                                      String sign) {
        return mPayService.getConsumerDetails(params, sign);
    }

    @Override
    public Observable<BaseResponse<PageHelper<BillingDetailBean>>> getRefundDetails(String params,
                                                                                    String sign) {
        return mPayService.getRefundDetails(params, sign);
    }

    /**
     * 充值押金
     */
    @Override
    public Observable<BaseResponse<String>> rechargeDepositZhiFuBao(String params, String sign) {
        // This and rechargeDepositWeChat call one endpoint and differ only in the declared result:
        // a String here, a WeChatPayBean there. Callers must pick the method matching the payment
        // chosen in params.
        return mPayService.rechargeDepositZhiFuBao(params, sign);
    }

    @Override
    public Observable<BaseResponse<WeChatPayBean>> rechargeDepositWeChat(String params, String sign) {
        return mPayService.rechargeDepositWeChat(params, sign);
    }
}
