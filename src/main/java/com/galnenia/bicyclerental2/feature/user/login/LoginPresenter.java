/*
 * Runs a two-step login. It encrypts the password and posts the login request; on codeId 1 it
 * stores the session and chains a request for the user's RSA private key. Every outcome is folded
 * into one BaseResponse stream, so a single ApiSubscriber decides the result. Success needs codeId
 * 1 and parseable key JSON; anything else reaches the view as loginFailure.
 */
package com.galnenia.bicyclerental2.feature.user.login;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.garterex.right_core.util.AndroidUtils;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.GetRasPrivateKeyReq;
import com.galnenia.bicyclerental2.data.user.bean.LoginReq;
import com.galnenia.bicyclerental2.data.user.bean.LoginResponse;
import com.galnenia.bicyclerental2.data.user.bean.RsaPrivateKeyBean;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.galnenia.bicyclerental2.util.encrypt.ThreeDES;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private final static String TAG = "LoginPresenter";

    @Inject
    IUserModel userModel;

    @Inject
    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void login(String phone, String pwd) {
        String clientId;
        // A client id already stored in SPUtils wins; the device id is only a fallback and is not
        // saved here.
        if (TextUtils.isEmpty(SPUtils.getClientId())) {
            clientId = AndroidUtils.getDeviceId(mContext);
        } else {
            clientId = SPUtils.getClientId();
        }
        Log.i(TAG, "clientId: " + clientId);

        String encryptedPwd = encryptPassword(phone, pwd);

        LoginReq reqBean = new LoginReq(clientId,1,phone,encryptedPwd);
        Observable<BaseResponse> observable = userModel.login(reqBean)
                .flatMap(baseResponse -> {
                    int codeId = baseResponse.getCodeId();
                    if (codeId == 1) {
                        LoginResponse resBean = baseResponse.getResData();
                        // The session is saved before the key request, so it stays stored even if
                        // that second request fails.
                        userModel.saveSession(resBean.getSessionID());
                        // The key request body is the phone number plus the fresh session id, sent
                        // as a JSON string.
                        GetRasPrivateKeyReq bodyBean = new GetRasPrivateKeyReq(phone,resBean.getSessionID());
                        String jsonStr = new Gson().toJson(bodyBean);
                        return userModel.getRsaPrivateKey(jsonStr);
                    } else {
                        // 登录失败
                        BaseResponse tempBaseRes = new BaseResponse();
                        // Copies only the failure's code and description, with no data, so onNext
                        // sees the login error through the same path as a key response.
                        tempBaseRes.setCodeId(codeId);
                        tempBaseRes.setCodeDes(baseResponse.getCodeDes());
                        tempBaseRes.setResData(null);
                        return Observable.just(tempBaseRes);
                    }
                });

        enqueue(observable, new ApiSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // On the success path codeId comes from the key response; otherwise it comes from
                // the copied login failure.
                if (baseResponse.getCodeId() == 1) {
                    String codeDes = baseResponse.getCodeDes();
                    // The key travels as JSON inside codeDes. Gson gives null for null input,
                    // which ends in the key-failure message.
                    RsaPrivateKeyBean bean = new Gson().fromJson(codeDes, RsaPrivateKeyBean.class);
                    if (bean != null) {
                        Log.e(TAG, "获取密钥成功");
                        userModel.saveRsaPrivateKey(phone, bean.getRsaPrivateKey());
                        mView.loginSuccess();
                    } else {
                        mView.loginFailure("获取密钥失败");
                    }
                } else {
                    mView.loginFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String errorMessage, boolean networkError) {
                // Network and server errors reach the view the same way as a rejected login.
                mView.loginFailure(errorMessage);
            }

            @Override
            public boolean isShowProgressDialog() {
                // Keeps a progress dialog up for the whole chained request.
                return true;
            }
        });
    }

    private String encryptPassword(String phone, String pwd) {
        return ThreeDES.encrypt(phone, pwd);
    }
}
