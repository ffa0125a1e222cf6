/*
 * Turns feedback text and a session into a signed JSON request, sends it through the user model
 * and maps the reply onto the view. The request carries the content, the session, a timestamp and
 * two fixed string codes. The whole JSON string is signed, and both the string and the sign go to
 * upLoadSuggestion. enqueue runs the call with a progress dialog. A response code of 1 counts as
 * success, while any other code, or a failed call, sends a message to the view.
 */
package com.galnenia.bicyclerental2.feature.user.suggestion;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.SuggestionReq;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class SuggestionPresenter extends BasePresenter<SuggestionContract.View> implements SuggestionContract.Presenter {

    @Inject
    IUserModel mIUserModel;

    @Inject
    public SuggestionPresenter(SuggestionContract.View view) {
        super(view);
    }


    @Override
    public void upLoadSuggestion(String content, String session) {
        Date date = new Date(System.currentTimeMillis());
        // HH gives a 24-hour clock in the device's default time zone, so 2:05:09 in the afternoon
        // is written as 14:05:09.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formatDate = format.format(date);
        SuggestionReq.ParamsBean paramsBean = new SuggestionReq.ParamsBean(content);
        SuggestionReq suggestionReq = new SuggestionReq(paramsBean, session, formatDate, "1", "2");
        Gson gson = new Gson();
        String jsonString = gson.toJson(suggestionReq);
        // The sign is computed over the exact JSON string that is sent, so the string must not be
        // rebuilt between signing and sending.
        String sign = CommonUtils.getSign(jsonString);
        enqueue(mIUserModel.upLoadSuggestion(jsonString, sign), new ApiSubscriber<BaseResponse>(mContext) {

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCodeId() == 1) {
                    mView.showUpLoadSuggestionSuccess();
                } else {
                    // Any code other than 1 shows the response's description text as the failure
                    // message.
                    mView.showUpLoadSuggestionFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String errMsg, boolean isNetWorkError) {
                // Failures arrive here already turned into text, and isNetWorkError is not read,
                // so network and other errors look the same to the user.
                mView.showUpLoadSuggestionFailure(errMsg);
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }
        });
    }
}
