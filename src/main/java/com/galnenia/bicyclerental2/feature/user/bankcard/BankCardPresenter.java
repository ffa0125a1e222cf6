/*
 * Loads the rider's bound bank cards and unbinds one card, turning each server answer into one
 * view callback. Both requests read the session, wrap it in a request bean, serialize it with
 * Gson, sign that JSON and hand json plus sign to IUserModel. A codeId of 1 means success; any
 * other code sends the server's codeDes to the failure callback.
 */
package com.galnenia.bicyclerental2.feature.user.bankcard;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.SessionReq;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.BankCardResponse;
import com.galnenia.bicyclerental2.data.user.bean.UnBindBankCardReq;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * @desc:我的银行卡的P层
 */
public class BankCardPresenter extends BasePresenter<BankCardContract.View> implements BankCardContract.Presenter {
    /**
     * Set by the members injector after the constructor returns, so it is still null inside the
     * constructor and must not be used there.
     */
    @Inject
    IUserModel mIUserModel;

    @Inject
    public BankCardPresenter(BankCardContract.View view) {
        super(view);
    }

    /**
     * 查询已绑定的银行卡
     */
    @Override
    public void getBankCard() {
        String session = SPUtils.getSession();
        SessionReq sessionReq = new SessionReq(session);
        String json = new Gson().toJson(sessionReq);
        // The sign is computed over this exact json string, which is sent with it; changing json
        // after this line would make the two disagree.
        String sign = CommonUtils.getSign(json);
        enqueue(mIUserModel.getBankCard(json, sign), new ApiSubscriber<BaseResponse<List<BankCardResponse>>>(mContext) {

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }

            @Override
            public void onNext(BaseResponse<List<BankCardResponse>> baseResponse) {
                if (baseResponse.getCodeId() == 1) {
                    List<BankCardResponse> list = baseResponse.getResData();
                    // A success with a null or empty list is shown as the no-card state, not as an
                    // empty list.
                    if (list != null && list.size() > 0) {
                        mView.showGetBankCardSuccess(list);
                    } else {
                        mView.showEmptyBankCard();
                    }
                } else {
                    mView.showGetBankCardFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String errorMsg, boolean isNetWorkError) {
                // Request errors that reach here go to the same failure callback as a rejected
                // answer; isNetWorkError is ignored.
                mView.showGetBankCardFailure(errorMsg);
            }
        });
    }

    /**
     * 解绑银行卡
     *
     * @param bankCardNo 银行卡号
     */
    @Override
    public void unBindBankCard(String bankCardNo) {
        String session = SPUtils.getSession();
        UnBindBankCardReq unBindBankCardReq = new UnBindBankCardReq(session, bankCardNo);
        String json = new Gson().toJson(unBindBankCardReq);
        String sign = CommonUtils.getSign(json);
        enqueue(mIUserModel.unBindBankCard(json, sign), new ApiSubscriber<BaseResponse>(mContext) {

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Unbinding brings no data back; the view is told only success or failure, and the
                // card list is not reloaded here.
                if (baseResponse.getCodeId() == 1) {
                    mView.showUnBindBankCardSuccess();
                } else {
                    mView.showUnBindBankCardFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String errorMsg, boolean isNetWorkError) {
                mView.showUnBindBankCardFailure(errorMsg);
            }
        });
    }
}
