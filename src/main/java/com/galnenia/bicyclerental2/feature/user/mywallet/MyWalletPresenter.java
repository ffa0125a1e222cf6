/*
 * Sends the wallet's two server requests, user info and deposit return, and passes each result to
 * the view. Both build a session request from the stored session, serialize it with Gson, sign the
 * JSON and hand the model call to enqueue with an ApiSubscriber. A codeId of 1 counts as success.
 * Any other code passes its codeDes text to the failure callback, as do errors reported through
 * onErrorHandled.
 */
package com.galnenia.bicyclerental2.feature.user.mywallet;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.SessionReq;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import javax.inject.Inject;

public class MyWalletPresenter extends BasePresenter<MyWalletContract.View>
        implements MyWalletContract.Presenter {

    @Inject
    IUserModel userModel;

    @Inject
    public MyWalletPresenter(MyWalletContract.View view) {
        super(view);
    }

    /**
     * 获取用户信息。
     */
    @Override
    public void getUserInfo() {
        final String session = SPUtils.getSession();
        //构造请求json串并签名
        SessionReq sessionReq = new SessionReq(session);
        String json = new Gson().toJson(sessionReq);
        // The signature is computed over this exact string, so the same json value is sent with
        // it.
        String sign = CommonUtils.getSign(json);
        enqueue(userModel.getUserInfo(json,sign), new ApiSubscriber<BaseResponse<UserInfo>>(mContext) {
            @Override
            public void onNext(BaseResponse<UserInfo> baseResponse) {
                int codeId = baseResponse.getCodeId();
                switch (codeId) {
                    case 1:
                        UserInfo userInfo = baseResponse.getResData();
                        // A success code with no data is still treated as a failure, with a fixed
                        // message.
                        if(userInfo != null){
                            mView.showGetUserInfoSuccess(userInfo);
                        }else{
                            mView.showGetUserInfoFailure("账户信息异常,请联系客服");
                        }
                        break;
                    default:
                        mView.showGetUserInfoFailure(baseResponse.getCodeDes());
                        break;
                }
            }

            @Override
            public void onErrorHandled(String msg, boolean isNetWorkError) {
                // Every error, network or not, ends in the same failure callback, which puts the
                // screen in its error state.
                mView.showGetUserInfoFailure(msg);
            }
        });
    }

    @Override
    public void returnForegift() {
        final String session = SPUtils.getSession();
        SessionReq sessionReq = new SessionReq(session);
        String json = new Gson().toJson(sessionReq);
        String sign = CommonUtils.getSign(json);
        // The raw BaseResponse type is used because only codeId and codeDes are read from the
        // reply.
        enqueue(userModel.returnForegift(json,sign), new ApiSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                int codeId = baseResponse.getCodeId();
                switch (codeId) {
                    case 1:
                        mView.showReturnForegiftSuccess();
                        break;
                    default:
                        mView.showReturnForegiftFailure(baseResponse.getCodeDes());
                        break;
                }
            }

            @Override
            public void onErrorHandled(String msg, boolean isNetWorkError) {
                mView.showReturnForegiftFailure(msg);
            }

            @Override
            public boolean isShowProgressDialog() {
                // Unlike getUserInfo, this request asks ApiSubscriber for a progress dialog while
                // it runs.
                return true;
            }
        });
    }
}
