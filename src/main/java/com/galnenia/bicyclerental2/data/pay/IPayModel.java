/*
 * Contract for payment data access: order info for ZhiFuBao or WeChat payments, paged billing
 * lists of recharges, consumption and refunds, and deposit recharges. Each method takes an encoded
 * params string with its sign and returns an RxJava Observable of a BaseResponse.
 */
package com.galnenia.bicyclerental2.data.pay;

import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.pay.bean.BillingDetailBean;
import com.galnenia.bicyclerental2.data.pay.bean.WeChatPayBean;

import io.reactivex.Observable;

public interface IPayModel {
    Observable<BaseResponse> requestZhiFuBaoOrderInfo(String params, String sign);

    Observable<BaseResponse<WeChatPayBean>> requestWeChatOrderInfo(String params, String sign, int tradeType);

    Observable<BaseResponse<PageHelper<BillingDetailBean>>> getRechargeDetails(String params, String sign);

    Observable<BaseResponse<PageHelper<BillingDetailBean>>> getConsumerDetails(String params, String sign);

    Observable<BaseResponse<PageHelper<BillingDetailBean>>> getRefundDetails(String params, String sign);

    Observable<BaseResponse<String>> rechargeDepositZhiFuBao(String params, String sign);

    Observable<BaseResponse<WeChatPayBean>> rechargeDepositWeChat(String params, String sign);
}
