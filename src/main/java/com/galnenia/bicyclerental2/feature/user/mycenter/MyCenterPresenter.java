/*
 * Fetches the rider's details and portrait for MyCenterActivity. Both requests build the same
 * body: the session from SPUtils is wrapped in SessionReq and serialized to JSON with Gson.
 * CommonUtils.getSign signs that exact string. Body and signature go to IUserModel, and the result
 * goes to enqueue with an ApiSubscriber that reports back to mView.
 */
package com.galnenia.bicyclerental2.feature.user.mycenter;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.SessionReq;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.HeadPortraitsResponse;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import javax.inject.Inject;

public class MyCenterPresenter extends BasePresenter<MyCenterContract.View>
        implements MyCenterContract.Presenter{

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor; see MyCenterPresenter_Factory.provideInstance.
     */
    @Inject
    IUserModel mIUserModel;

    @Inject
    public MyCenterPresenter(MyCenterContract.View iView) {
        super(iView);
    }

    @Override
    public void getUserDetails() {
        String session = SPUtils.getSession();
        SessionReq sessionReq = new SessionReq(session);
        // The same string is both signed and sent, which keeps the body and its sign consistent.
        String requestData = new Gson().toJson(sessionReq);
        String sign = CommonUtils.getSign(requestData);
        ApiSubscriber<BaseResponse<UserInfo>> apiSubscriber = new ApiSubscriber<BaseResponse<UserInfo>>(mContext) {
            @Override
            public void onNext(BaseResponse<UserInfo> basePostResponse) {
                int codeId = basePostResponse.getCodeId();
                // codeId 1 counts as success. Any other code reports the server's codeDes through
                // the failure callback.
                if(codeId == 1){
                    UserInfo userInfo = basePostResponse.getResData();
                    mView.showGetUserDetailsSuccess(userInfo);
                }else {
                    mView.showGetUserDetailsFailure(basePostResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String error, boolean networkUnavailable) {
                mView.showGetUserDetailsFailure(error);
            }
        };

        enqueue(mIUserModel.getUserInfo(requestData, sign), apiSubscriber);
    }

    @Override
    public void getHeadPortraits() {
        String session = SPUtils.getSession();
        SessionReq sessionReq = new SessionReq(session);
        String requestData = new Gson().toJson(sessionReq);
        String sign = CommonUtils.getSign(requestData);
        ApiSubscriber<BaseResponse<HeadPortraitsResponse>> apiSubscriber =
        new ApiSubscriber<BaseResponse<HeadPortraitsResponse>>(mContext) {
            @Override
            public void onNext(BaseResponse<HeadPortraitsResponse> basePostResponse) {
                int codeId = basePostResponse.getCodeId();
                switch (codeId){
                    case 1:
                        HeadPortraitsResponse response = basePostResponse.getResData();
                        mView.showGetHeadPortraitsSuccess(response);
                        break;
                    // Code -118 is ignored: neither callback runs, so the screen keeps whatever
                    // image it shows and no toast appears.
                    case -118:
                        break;
                        default:
                            mView.showGetHeadPortraitsFailure(basePostResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String error, boolean networkUnavailable) {
                mView.showGetHeadPortraitsFailure(error);
            }
        };
        enqueue(mIUserModel.getHeadPortraits(requestData, sign), apiSubscriber);
    }
}
