/*
 * Serialises the session, name and ID into a NameAuthenticateReq JSON string, signs that exact
 * string with CommonUtils.getSign, and enqueues the model call with both. A response with codeId 1
 * goes to the success callback. Any other codeId passes the server's description to the failure
 * callback, and errors handled by ApiSubscriber pass their message the same way. A progress dialog
 * is requested while the call runs.
 */
package com.galnenia.bicyclerental2.feature.user.nameauthentication;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.NameAuthenticateReq;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;

import javax.inject.Inject;

public class NameAuthenticatePresenter extends BasePresenter<NameAuthenticateContract.View>
        implements NameAuthenticateContract.Presenter {

    @Inject
    IUserModel mIUserModel;

    @Inject
    public NameAuthenticatePresenter(NameAuthenticateContract.View view) {
        super(view);
    }

    @Override
    public void nameAuthenticate(String session, String realName, String idcard) {

        NameAuthenticateReq req = new NameAuthenticateReq(session,realName,idcard);
        String reqStr = new Gson().toJson(req);
        // The same reqStr that was signed is passed to the model, so the payload and its sign
        // always come from one serialisation.
        String sign = CommonUtils.getSign(reqStr);
        enqueue(mIUserModel.nameAuthenticate(reqStr, sign), new ApiSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse response) {
                if (response.getCodeId() == 1) {
                    mView.showNameAuthenticateSuccess();
                } else {
                    mView.showNameAuthenticateFailure(response.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String msg, boolean isNetWorkError) {
                mView.showNameAuthenticateFailure(msg);
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }
        });


    }
}
