/*
 * Asks the server for the current user's info and reports the rent status, or an error text, to
 * the loading screen. getUserStatus builds a signed session request, runs it through enqueue with
 * an ApiSubscriber, and maps each outcome to one of the two view callbacks.
 */
package com.galnenia.bicyclerental2.feature.rent.rentloading;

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

/**
 * 租车加载的P层
 */
public class RentLoadingPresenter extends BasePresenter<RentLoadingContract.View>
        implements RentLoadingContract.Presenter {

    /**
     * Field-injected after construction, so getUserStatus must not run on an instance built
     * without the injector.
     */
    @Inject
    IUserModel userModel;

    @Inject
    public RentLoadingPresenter(RentLoadingContract.View mView) {
        super(mView);
    }


    @Override
    public void getUserStatus() {
        // The stored session is wrapped and serialized with Gson, and the signature is computed
        // over that exact JSON string, so both must be sent together unchanged.
        String session = SPUtils.getSession();
        SessionReq sessionReq = new SessionReq(session);
        String sessionJson = new Gson().toJson(sessionReq);
        String sign = CommonUtils.getSign(sessionJson);
        enqueue(userModel.getUserInfo(sessionJson,sign), new ApiSubscriber<BaseResponse<UserInfo>>(mContext) {

            @Override
            public void onNext(BaseResponse<UserInfo> userResponse) {
                // Only codeId 1 counts as a reply; a reply with no user data is treated like an
                // error and passes codeDes along.
                if (userResponse.getCodeId() == 1) {
                    UserInfo userInfo = userResponse.getResData();
                    if (userInfo != null) {
                        //租车状态，2表示已租车，已开锁
                        String status = userInfo.getStatus();
                        mView.showUserStatusSuccess(status);
                    } else {
                        mView.showGetUserStatusFailure(userResponse.getCodeDes());
                    }
                } else {
                    mView.showGetUserStatusFailure(userResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String message, boolean isSystem) {
                mView.showGetUserStatusFailure(message);
            }
        });
    }

}
