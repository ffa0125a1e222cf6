/*
 * Sends the bind request. It wraps the stored session and the four form values in a
 * BindBusCardReq, serializes it with Gson, signs the JSON, and enqueues the model call with a
 * subscriber that shows a progress dialog. A response with codeId 1 calls showBindBusCardSuccess.
 * Any other code, or a handled error, calls showBindBusCardFailure with the server description or
 * error message.
 */
package com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.BindBusCardReq;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import javax.inject.Inject;

public class BindBusCardPresenter extends BasePresenter<BindBusCardContract.View> implements BindBusCardContract.Presenter {

    /**
     * Set by field injection after the constructor runs, so it is still null inside the
     * constructor.
     */
    @Inject
    IUserModel mIUserModel;

    @Inject
    public BindBusCardPresenter(BindBusCardContract.View view)
    {
        super(view);
    }

    @Override
    public void bindBusCard(String bus_card_no, String name, String id_card, String phone) {
        String session = SPUtils.getSession();
        BindBusCardReq req = new BindBusCardReq(session,bus_card_no,name,id_card,phone);
        String postData = new Gson().toJson(req);
        // The signature is computed over the exact postData string passed with it, so both must
        // come from this one serialization.
        String sign = CommonUtils.getSign(postData);
        enqueue(mIUserModel.bindBusCard(postData, sign), new ApiSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCodeId() == 1) {
                    mView.showBindBusCardSuccess();
                } else {
                    mView.showBindBusCardFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String errorMsg, boolean isNetWorkError) {
                mView.showBindBusCardFailure(errorMsg);
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }
        });
    }
}
