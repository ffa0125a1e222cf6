/*
 * Declares the Retrofit endpoints for payments, billing lists and deposit recharges, relative to
 * the base URL of the Retrofit that builds the service. Every method sends its payload as the
 * query parameters data and sign, even for POST, so no request body is built. Responses are
 * decoded by whatever response converter is installed.
 */
package com.galnenia.bicyclerental2.data.pay;

import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.pay.bean.BillingDetailBean;
import com.galnenia.bicyclerental2.data.pay.bean.WeChatPayBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two pairs of methods share a path: account/account_book for the recharge and consumer lists, and
 * pay/prepaid/foregift for both deposit recharges. Within each pair, the request differs only by
 * the data it carries.
 */
public interface PayService {

    /**
     * 支付宝支付请求
     */
    @POST("pay/saveAliPayMent")
    Observable<BaseResponse> requestZhiFuBaoOrderInfo(@Query("data") String params,
                                                      @Query("sign") String sign);

    /**
     * 微信支付请求
     */
    @POST("pay/saveWechantPayMent")
    Observable<BaseResponse<WeChatPayBean>> requestWeChatOrderInfo(@Query("data") String params,
                                                                   @Query("sign") String sign,
                                                                   @Query("tradeType") int tradeType);

    /**
     * 充值明细
     */
    @GET("account/account_book")
    Observable<BaseResponse<PageHelper<BillingDetailBean>>> getRechargeDetails(@Query("data") String params,
                                                                               @Query("sign") String sign);

    /**
     * 消费明细
     */
    @GET("account/account_book")
    Observable<BaseResponse<PageHelper<BillingDetailBean>>> getConsumerDetails(@Query("data") String params,
                                                                               @Query("sign") String sign);

    /**
     * 退押金明细
     */
    @GET("refund/list")
    Observable<BaseResponse<PageHelper<BillingDetailBean>>> getRefundDetails(@Query("data") String params,
                                                                             @Query("sign") String sign);

    /**
     * 充值押金（支付宝）
     */
    @POST("pay/prepaid/foregift")
    Observable<BaseResponse<String>> rechargeDepositZhiFuBao(@Query("data") String params,
                                                             @Query("sign") String sign);

    /**
     * 充值押金（微信）
     */
    @POST("pay/prepaid/foregift")
    Observable<BaseResponse<WeChatPayBean>> rechargeDepositWeChat(@Query("data") String params,
                                                                  @Query("sign") String sign);

}
