/*
 * Builds signed deposit-recharge payment requests and passes the server's reply to the view. Each
 * request method serializes a CommonPayReq with Gson, signs that JSON with CommonUtils.getSign,
 * and hands both to the injected payModel through enqueue. The CommonPayReq holds the session from
 * SPUtils, a literal type code and the amount. A reply with code 1 delivers resData to the view's
 * order-info method. Any other code, or a handled error, goes to the matching failure method.
 * payModel is set by field injection after construction, so it must be in place before either
 * request is made.
 */
package com.galnenia.bicyclerental2.feature.pay.depositrecharge;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.pay.IPayModel;
import com.galnenia.bicyclerental2.data.pay.bean.CommonPayReq;
import com.galnenia.bicyclerental2.data.pay.bean.WeChatPayBean;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import javax.inject.Inject;

public class DepositRechargePresenter extends BasePresenter<DepositRechargeContract.View> implements DepositRechargeContract.Presenter {

    @Inject
    IPayModel payModel;

    @Inject
    public DepositRechargePresenter(DepositRechargeContract.View view) {
        super(view);
    }

    @Override
    public void requestZhiFuBaoPay(String money) {
        // The sign below is computed over this exact JSON string, and the two are sent together,
        // so any change to the payload must happen before signing.
        CommonPayReq payReq = new CommonPayReq(SPUtils.getSession(), "11", money);
        Gson gson = new Gson();
        String json = gson.toJson(payReq);
        String sign = CommonUtils.getSign(json);
        enqueue(payModel.rechargeDepositZhiFuBao(json, sign), new ApiSubscriber<BaseResponse<String>>(mContext) {
            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                // Only code 1 counts as success; for any other code, codeDes carries the server's
                // reason.
                if (baseResponse.getCodeId() == 1) {
                    mView.showZhiFuBaoOrderInfo(baseResponse.getResData());
                } else {
                    mView.showRequestZhiFuBaoInfoFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String errMsg, boolean isNetworkError) {
                // Network and other handled errors reach the same failure method as a rejected
                // reply, so the view has a single failure path.
                mView.showRequestZhiFuBaoInfoFailure(errMsg);
            }
        });
    }

    @Override
    public void requestWeChatPay(String money) {
        // Same flow as requestZhiFuBaoPay, but with type code "12" and a WeChatPayBean instead of
        // a String in the reply.
        CommonPayReq payReq = new CommonPayReq(SPUtils.getSession(), "12", money);
        Gson gson = new Gson();
        String json = gson.toJson(payReq);
        String sign = CommonUtils.getSign(json);
        enqueue(payModel.rechargeDepositWeChat(json, sign), new ApiSubscriber<BaseResponse<WeChatPayBean>>(mContext) {

            // Shows a progress dialog while this request runs; the requestZhiFuBaoPay subscriber
            // does not override this method.
            @Override
            public boolean isShowProgressDialog() {
                return true;
            }

            @Override
            public void onNext(BaseResponse<WeChatPayBean> baseResponse) {
                if (baseResponse.getCodeId() == 1) {
                    mView.showWeChatOrderInfo(baseResponse.getResData());
                } else {
                    mView.showRequestWeChatInfoFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String errMsg, boolean isNetworkError) {
                mView.showRequestWeChatInfoFailure(errMsg);
            }
        });
    }
}
