/*
 * Presenter for the balance recharge screen, with one request method per payment channel. Each
 * method wraps the session and amount in a CommonPayReq, serializes it with Gson, signs that JSON,
 * and enqueues the matching IPayModel order-info request. A response with codeId 1 passes the
 * order data to the view. Any other code passes the server's description to that channel's failure
 * callback. payModel is field-injected after construction, so neither method can run before
 * injection completes.
 */
package com.galnenia.bicyclerental2.feature.pay.balancerecharge;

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

public class BalanceRechargePresenter extends BasePresenter<BalanceRechargeContract.View> implements BalanceRechargeContract.Presenter {

    @Inject
    IPayModel payModel;

    @Inject
    public BalanceRechargePresenter(BalanceRechargeContract.View mView) {
        super(mView);
    }

    @Override
    public void requestZhiFuBaoPay(String amount) {
        CommonPayReq commonPayReq = new CommonPayReq(SPUtils.getSession(), amount);
        String jsonStr = new Gson().toJson(commonPayReq);
        // The signature is computed over the exact JSON string that is sent, so both must come
        // from this one serialization.
        String sign = CommonUtils.getSign(jsonStr);
        enqueue(payModel.requestZhiFuBaoOrderInfo(jsonStr, sign), new ApiSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCodeId() == 1) {
                    // The raw BaseResponse gives no type check, so resData is cast to String here,
                    // and a non-string payload throws ClassCastException at this cast.
                    mView.showZhiFuBaoOrderInfo((String) baseResponse.getResData());
                }else {
                    mView.showRequestZhiFuBaoInfoFailure(baseResponse.getCodeDes());
                }
            }

            // Handled request errors go to the same failure callback as a rejected code, so the
            // view sees one failure path for this channel.
            @Override
            public void onErrorHandled(String msg, boolean isNetError) {
                mView.showRequestZhiFuBaoInfoFailure(msg);
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }
        });

    }

    @Override
    public void requestWeChatPay(String amount) {
        CommonPayReq commonPayReq = new CommonPayReq(SPUtils.getSession(), amount);
        String jsonStr = new Gson().toJson(commonPayReq);
        String sign = CommonUtils.getSign(jsonStr);
        // The extra argument 1 is passed to the model as is, and resData is typed as
        // WeChatPayBean, so no cast is needed.
        enqueue(payModel.requestWeChatOrderInfo(jsonStr, sign, 1), new ApiSubscriber<BaseResponse<WeChatPayBean>>(mContext) {
            @Override
            public void onNext(BaseResponse<WeChatPayBean> baseResponse) {
                if (baseResponse.getCodeId() == 1) {
                    mView.showWeChatOrderInfo(baseResponse.getResData());
                }else {
                    mView.showRequestWeChatInfoFailure(baseResponse.getCodeDes());
                }
            }

            // Here errors run the base handling first, then switch the view to its generic error
            // state instead of the channel failure callback.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mView.showError();
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }
        });
    }
}
