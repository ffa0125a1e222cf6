/*
 * Fetches the rider's ride totals and paged ride history and reports each outcome to
 * TravelRouteContract.View. Each request turns its parameters into JSON with Gson, signs that
 * exact JSON text with CommonUtils.getSign and passes both to IUserModel through enqueue. An
 * anonymous ApiSubscriber maps the response to exactly one view callback. mIUserModel is set by
 * field injection after construction.
 */
package com.galnenia.bicyclerental2.feature.user.travelroute;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.SessionReq;
import com.galnenia.bicyclerental2.data.pay.bean.GetRefundDetailReq;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.BicycleRouteResp;
import com.galnenia.bicyclerental2.data.user.bean.TotalRouteResponse;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import javax.inject.Inject;

public class TravelRoutePresenter extends BasePresenter<TravelRouteContract.View> implements TravelRouteContract.Presenter {

    @Inject
    IUserModel mIUserModel;

    @Inject
    public TravelRoutePresenter(TravelRouteContract.View view) {
        super(view);
    }

    /**
     * 累计骑行里程、时间与费用
     */
    @Override
    public void getTotalRoute() {
        SessionReq sessionReq = new SessionReq(SPUtils.getSession());
        String json = new Gson().toJson(sessionReq);
        // sign is derived from the exact json string sent with it, so the pair must come from the
        // same serialization.
        String sign = CommonUtils.getSign(json);
        enqueue(mIUserModel.getTotalRoute(json, sign), new ApiSubscriber<BaseResponse<TotalRouteResponse>>(mContext) {
            @Override
            public void onNext(BaseResponse<TotalRouteResponse> baseResponse) {
                // Success needs both codeId 1 and a non-null body. A code of 1 with no data is
                // reported as a failure carrying codeDes.
                if (baseResponse.getCodeId() == 1 && baseResponse.getResData() != null) {
                    mView.showGetTotalRouteSuccess(baseResponse.getResData());
                } else {
                    mView.showGetTotalRouteFailure(baseResponse.getCodeDes());
                }
            }

            // Errors handled by ApiSubscriber arrive here. netWorkError is ignored, so every kind
            // of error ends in the same failure callback.
            @Override
            public void onErrorHandled(String errorMsg, boolean netWorkError) {
                mView.showGetTotalRouteFailure(errorMsg);
            }
        });
    }

    /**
     * 骑行记录（分页）
     */
    @Override
    public void getAllBicycleRoute(String pageSize, String pageNum, boolean isRefresh) {
        // {"sessionId", "pageSize", "pageNo"}: the same paging request the billing lists send
        GetRefundDetailReq request = new GetRefundDetailReq(SPUtils.getSession(), pageSize, pageNum);
        String json = new Gson().toJson(request);
        String sign = CommonUtils.getSign(json);
        enqueue(mIUserModel.getAllBicycleRoute(json, sign), new ApiSubscriber<BaseResponse<PageHelper<BicycleRouteResp>>>(mContext) {
            @Override
            public void onNext(BaseResponse<PageHelper<BicycleRouteResp>> baseResponse) {
                // Unlike getTotalRoute, a null body with codeId 1 is not a failure but the empty
                // state, and so is a total count of 0. Only a code other than 1 reaches
                // showBicycleRouteFailure.
                if (baseResponse.getCodeId() == 1) {
                    PageHelper<BicycleRouteResp> pageHelper = baseResponse.getResData();

                    if (pageHelper == null || pageHelper.getTotalCount() == 0) {
                        mView.showEmptyData();
                        return;
                    }
                    mView.showBicycleRoute(pageHelper, isRefresh);
                    return;
                }

                mView.showBicycleRouteFailure(baseResponse.getCodeDes());
            }

            @Override
            public void onErrorHandled(String errorMsg, boolean netWorkError) {
                mView.showBicycleRouteFailure(errorMsg);
            }

            // Returns true for the paged request only; getTotalRoute keeps ApiSubscriber's
            // default.
            @Override
            public boolean isShowProgressDialog() {
                return true;
            }
        });
    }
}
