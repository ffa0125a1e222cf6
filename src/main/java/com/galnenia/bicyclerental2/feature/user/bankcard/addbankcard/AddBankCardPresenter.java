/*
 * Handles the two server calls for adding a card. getBankName and bindBankCard each build a
 * request from the arguments plus the stored session, serialize it with Gson, sign the JSON, and
 * enqueue the model call with a subscriber that shows a progress dialog. A codeId of 1 is treated
 * as success. Any other code, or an error, is reported back through the matching view callback.
 */
package com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.BankNameReq;
import com.galnenia.bicyclerental2.data.user.bean.BindBankCardReq;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import javax.inject.Inject;

/**
 * @desc:添加银行卡的P层
 */
public class AddBankCardPresenter extends BasePresenter<AddBankCardContract.View> implements AddBankCardContract.Presenter {
    /**
     * Set by field injection after construction, so it is null inside the constructor.
     */
    @Inject
    IUserModel mIUserModel;

    @Inject
    public AddBankCardPresenter(AddBankCardContract.View view) {
        super(view);
    }

    /**
     * 根据银行卡号获取银行卡名称
     *
     * @param phone 预留手机号码
     * @param bankCardNo 银行卡号
     */
    @Override
    public void getBankName(String phone, String bankCardNo) {
        // The session comes from stored preferences at call time, not from the caller.
        String session = SPUtils.getSession();
        BankNameReq bankNameReq = new BankNameReq(phone, session, bankCardNo);
        String json = new Gson().toJson(bankNameReq);
        // The signature covers this exact JSON string, and both are sent together, so the JSON
        // must not change after signing.
        String sign = CommonUtils.getSign(json);
        enqueue(mIUserModel.getBankName(json, sign), new ApiSubscriber<BaseResponse>(mContext) {

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCodeId() == 1) {
                    // Precondition: resData must be a String here, or the cast throws
                    // ClassCastException.
                    mView.showGetBankNameSuccess((String) baseResponse.getResData());
                } else {
                    mView.showGetBankNameFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String errorMsg, boolean isNetWorkError) {
                // Handled request errors go to the same view method as a non-success response
                // code.
                mView.showGetBankNameFailure(errorMsg);
            }
        });
    }

    /**
     * 绑定银行卡
     *
     * @param bankCardNo 银行卡号
     */
    @Override
    public void bindBankCard(String bankCardNo, String bankName, String name, String idCard, String phone) {
        String session = SPUtils.getSession();
        BindBankCardReq bindBankCardReq = new BindBankCardReq(session, bankCardNo, bankName, name, idCard, phone);
        String json = new Gson().toJson(bindBankCardReq);
        String sign = CommonUtils.getSign(json);
        enqueue(mIUserModel.bindBankCard(json, sign), new ApiSubscriber<BaseResponse>(mContext) {

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCodeId() == 1) {
                    mView.showBindBankCardSuccess();
                } else {
                    mView.showBindBankCardFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The bind call overrides onError instead of onErrorHandled, so after the base
                // handling the view shows its generic submit-failed toast.
                super.onError(e);
                mView.showError();
            }

        });
    }
}
