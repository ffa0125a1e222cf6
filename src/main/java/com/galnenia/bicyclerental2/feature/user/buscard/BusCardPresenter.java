/*
 * Fetches the bus card. It builds a request from the saved session, serializes and signs it,
 * enqueues the call from IUserModel, and maps the response code onto exactly one view callback.
 * mIUserModel is injected into the field after construction, so getBusCard must not run until that
 * injection has finished.
 */
package com.galnenia.bicyclerental2.feature.user.buscard;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.SessionReq;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.BusCardResponse;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import javax.inject.Inject;

public class BusCardPresenter extends BasePresenter<BusCardContract.View>
        implements BusCardContract.Presenter {

    @Inject
    IUserModel mIUserModel;

    @Inject
    public BusCardPresenter(BusCardContract.View view) {
        super(view);
    }

    @Override
    public void getBusCard() {
        String session = SPUtils.getSession();
        SessionReq sessionReq = new SessionReq(session);
        Gson gson = new Gson();
        String json = gson.toJson(sessionReq);
        // The signature is computed over the same json string that is sent, so the two have to
        // come from one string.
        String sign = CommonUtils.getSign(json);
        enqueue(mIUserModel.getBusCard(json, sign),
                new ApiSubscriber<BaseResponse<BusCardResponse>>(mContext) {
                    @Override
                    public boolean isShowProgressDialog() {
                        // Returning true asks ApiSubscriber to show a progress dialog while the
                        // request runs.
                        return true;
                    }

                    @Override
                    public void onNext(BaseResponse<BusCardResponse> data) {
                        // Code 1 with data gives success. Code 1 with null data, or code -16,
                        // gives the empty state. Any other code, such as 0, gives the failure
                        // state with the server's codeDes.
                        switch (data.getCodeId()) {
                            case 1:
                                if (data.getResData() != null) {
                                    mView.showGetBusCardSuccess(data.getResData());
                                } else {
                                    mView.showEmptyBusCard();
                                }
                                break;
                            case -16:
                                mView.showEmptyBusCard();
                                break;
                            default:
                                mView.showGetBusCardFailure(data.getCodeDes());
                                break;
                        }
                    }


                    @Override
                    public void onErrorHandled(String message, boolean isNetWorkError) {
                        mView.showGetBusCardFailure(message);
                    }
                });
    }
}
