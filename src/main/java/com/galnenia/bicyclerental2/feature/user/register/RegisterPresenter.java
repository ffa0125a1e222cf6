/*
 * Runs the two network flows behind registration and maps the server's codeId to view callbacks.
 * getVerifyCode posts a JSON request built from the phone and the "Regist" string. register first
 * exchanges the phone and typed code for a code id, then builds a RegisterReq with the password
 * passed through ThreeDES.encrypt and posts it in a chained call. Both requests go through enqueue
 * with an ApiSubscriber that shows a progress dialog and turns errors into the matching failure
 * callback.
 */
package com.galnenia.bicyclerental2.feature.user.register;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.GetVenifyCodeIdReq;
import com.galnenia.bicyclerental2.data.user.bean.GetVerifyCodeReq;
import com.galnenia.bicyclerental2.data.user.bean.RegisterReq;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.encrypt.ThreeDES;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Inject
    IUserModel userModel;

    @Inject
    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void getVerifyCode(final String phone) {
        GetVerifyCodeReq getVerifyCodeReq = new GetVerifyCodeReq(phone, "Regist");
        String postData = new Gson().toJson(getVerifyCodeReq);
        enqueue(userModel.getVerifyCode(postData), new ApiSubscriber<BaseResponse>(mContext) {
            @Override
            public void onErrorHandled(String errorMsg, boolean isNetWorkError) {
                mView.showSendVerifyCodeFailure(errorMsg);
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }

            @Override
            public void onNext(BaseResponse response) {
                // codeId 1 means the code was sent and -109 means requests are too frequent. Any
                // other value shows the server's codeDes as a failure, so only 1 starts the
                // activity's countdown.
                int codeId = response.getCodeId();
                if (codeId == 1) { //验证码发送成功
                    mView.showSendVerifyCodeSuccess();
                } else if (codeId == -109) { //验证码发送过于频繁
                    mView.showSendVerifyTooMuch();
                } else {
                    mView.showSendVerifyCodeFailure(response.getCodeDes());
                }
            }
        });
    }

    @Override
    public void register(final String phone, String password, String verifyCode) {
        //获取验证码ID
        GetVenifyCodeIdReq getVenifyCodeIdReq = new GetVenifyCodeIdReq(phone, verifyCode);
        String postData = new Gson().toJson(getVenifyCodeIdReq);

        // flatMap starts the register call only after the code-id call emits, and takes resData
        // from that response as the code id. An error in either call reaches onErrorHandled and
        // then registerFailure.
        Observable<BaseResponse> rxRegister = userModel.getVenifyCodeId(postData)
                .flatMap(response -> {
                    String venifycodeId = response.getResData();
                    // The phone number is passed to ThreeDES.encrypt together with the password,
                    // so the same password gives different output for different phones.
                    String pwd = ThreeDES.encrypt(phone, password);
                    RegisterReq registerReq = new RegisterReq(phone, pwd, phone, verifyCode, venifycodeId);
                    String newPostData = new Gson().toJson(registerReq);
                    return userModel.register(newPostData);
                });

        enqueue(rxRegister, new ApiSubscriber<BaseResponse>(mContext) {
            @Override
            public void onErrorHandled(String errorMsg, boolean isNetWorkError) {
                mView.registerFailure(errorMsg);
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }

            @Override
            public void onNext(BaseResponse response) {
                int codeId = response.getCodeId();
                String codeDes = response.getCodeDes();
                if (codeId == 1) { //注册成功
                    // The phone number is saved only when codeId is 1, before the view navigates
                    // away.
                    userModel.savePhoneNum(phone);
                    mView.registerSuccess();
                } else if (codeId == -104) { //验证码错误
                    // A wrong code (-104) goes through the code-failure callback with a fixed
                    // message, so the activity shows a toast and leaves any countdown running.
                    mView.showSendVerifyCodeFailure("验证码错误");
                } else {
                    mView.registerFailure(codeDes);
                }

            }
        });
    }
}
