/*
 * Loads one page of the rider's suggestion-feedback list and routes the outcome to the view.
 * getSuggestionFeedBackList turns the session and paging values into JSON, signs that JSON and
 * hands both to IUserModel through enqueue. The anonymous ApiSubscriber then makes exactly one
 * view call: the list, the empty state or a failure message. mIUserModel is filled by field
 * injection after construction, so the constructor must not use it.
 */
package com.galnenia.bicyclerental2.feature.user.suggestionfeedback;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.pay.bean.GetRefundDetailReq;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.SuggestionFeedbackBean;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import javax.inject.Inject;

public class SuggestionFeedBackPresenter extends BasePresenter<SuggestionFeedBackContract.View> implements SuggestionFeedBackContract.Presenter {

    @Inject
    IUserModel mIUserModel;

    @Inject
    public SuggestionFeedBackPresenter(SuggestionFeedBackContract.View view) {
        super(view);
    }

    @Override
    public void getSuggestionFeedBackList(String pageSize, String pageNum, boolean isRefresh) {
        // {"sessionId", "pageSize", "pageNo"}: the same paging request the billing lists send
        GetRefundDetailReq request = new GetRefundDetailReq(SPUtils.getSession(), pageSize, pageNum);
        String json = new Gson().toJson(request);
        // sign is derived from this exact json text, so the two values passed on must come from
        // the same serialization.
        String sign = CommonUtils.getSign(json);

        enqueue(mIUserModel.getSuggestionFeedBackList(json, sign), new ApiSubscriber<BaseResponse<PageHelper<SuggestionFeedbackBean>>>(mContext) {
            @Override
            public void onNext(BaseResponse<PageHelper<SuggestionFeedbackBean>> baseResponse) {
                // A codeId of 1 is the only success code. Any other value ends in
                // showSuggestionFeedBackFailure with the server's codeDes.
                if (baseResponse.getCodeId() == 1) {
                    PageHelper<SuggestionFeedbackBean> pageHelper = baseResponse.getResData();

                    // A null page and a total count of 0 both lead to the empty state, so
                    // showSuggestionFeedBackList never receives an empty PageHelper from here.
                    if (pageHelper == null || pageHelper.getTotalCount() == 0) {
                        mView.showEmptyData();
                        return;
                    }
                    mView.showSuggestionFeedBackList(pageHelper, isRefresh);
                    return;
                }

                mView.showSuggestionFeedBackFailure(baseResponse.getCodeDes());
            }

            @Override
            public void onErrorHandled(String errorMsg, boolean netWorkError) {
                mView.showSuggestionFeedBackFailure(errorMsg);
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }
        });
    }
}
