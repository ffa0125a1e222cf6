/*
 * Loads paged billing records (recharges, consumption and refunds) for the billing-details view.
 * Each public method builds a request from the stored session and the paging arguments, serializes
 * it with Gson, signs that JSON, and enqueues the matching IPayModel call with a subscriber that
 * shows a progress dialog. A response with codeId 1 and a non-empty page goes to showDetails along
 * with the caller's isRefresh flag. Other outcomes go to the view's empty, failure or error
 * callbacks, and the refund path maps them differently from the other two. payModel must be
 * injected before any method runs.
 */
package com.galnenia.bicyclerental2.feature.pay.billingdetails;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.pay.IPayModel;
import com.galnenia.bicyclerental2.data.pay.bean.BillingDetailBean;
import com.galnenia.bicyclerental2.data.pay.bean.GetRechargeConsumerDetailReq;
import com.galnenia.bicyclerental2.data.pay.bean.GetRefundDetailReq;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import javax.inject.Inject;

public class BillingDetailsPresenter extends BasePresenter<BillingDetailsContract.View> implements BillingDetailsContract.Presenter {

    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    IPayModel payModel;

    @Inject
    public BillingDetailsPresenter(BillingDetailsContract.View view) {
        super(view);
    }

    @Override
    public void getChargeDetails(String pageSize, String pageNum, String type, boolean isRefresh) {
        GetRechargeConsumerDetailReq request = new GetRechargeConsumerDetailReq(SPUtils.getSession(), pageSize, pageNum, type);

        // The sign is computed over this exact JSON string, and the same string is passed to the
        // model, so the body must not be re-serialized between these two steps.
        String json = new Gson().toJson(request);

        String sign = CommonUtils.getSign(json);

        enqueue(payModel.getRechargeDetails(json, sign), new ApiSubscriber<BaseResponse<PageHelper<BillingDetailBean>>>(mContext) {
            @Override
            public void onNext(BaseResponse<PageHelper<BillingDetailBean>> baseResponse) {
                // Only codeId 1 counts as success; any other code shows codeDes through the
                // failure callback.
                if (baseResponse.getCodeId() == 1) {
                    PageHelper<BillingDetailBean> pageHelper = baseResponse.getResData();

                    // A null page or a totalCount of 0 is reported as empty, so showDetails never
                    // receives an empty page from this path.
                    if (pageHelper == null || pageHelper.getTotalCount() == 0) {
                        mView.showEmptyData();
                        return;
                    }

                    // isRefresh comes from the caller unchanged; the presenter keeps no paging
                    // state of its own, so the caller tracks pageNum between calls.
                    mView.showDetails(pageHelper, isRefresh);
                    return;
                }

                mView.showDetailsFailure(baseResponse.getCodeDes());
            }

            @Override
            public void onErrorHandled(String errorMsg, boolean netWorkError) {
                mView.showDetailsFailure(errorMsg);
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }
        });
    }

    @Override
    public void getConsumerDetails(String pageSize, String pageNum, String type, boolean isRefresh) {
        // Same request shape and signing as getChargeDetails; only the IPayModel endpoint differs.
        GetRechargeConsumerDetailReq request = new GetRechargeConsumerDetailReq(SPUtils.getSession(), pageSize, pageNum, type);

        String json = new Gson().toJson(request);

        String sign = CommonUtils.getSign(json);

        enqueue(payModel.getConsumerDetails(json, sign), new ApiSubscriber<BaseResponse<PageHelper<BillingDetailBean>>>(mContext) {
            @Override
            public void onNext(BaseResponse<PageHelper<BillingDetailBean>> baseResponse) {
                if (baseResponse.getCodeId() == 1) {
                    PageHelper<BillingDetailBean> pageHelper = baseResponse.getResData();

                    if (pageHelper == null || pageHelper.getTotalCount() == 0) {
                        mView.showEmptyData();
                        return;
                    }
                    mView.showDetails(pageHelper, isRefresh);
                    return;
                }

                mView.showDetailsFailure(baseResponse.getCodeDes());
            }

            @Override
            public void onErrorHandled(String errorMsg, boolean netWorkError) {
                mView.showDetailsFailure(errorMsg);
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }
        });
    }

    @Override
    public void getRefundDetails(String pageSize, String pageNum, boolean isRefresh) {
        // Refund requests carry session and paging only, with no type argument.
        GetRefundDetailReq request = new GetRefundDetailReq(SPUtils.getSession(), pageSize, pageNum);

        String json = new Gson().toJson(request);

        String sign = CommonUtils.getSign(json);

        enqueue(payModel.getRefundDetails(json, sign), new ApiSubscriber<BaseResponse<PageHelper<BillingDetailBean>>>(mContext) {
            @Override
            public void onNext(BaseResponse<PageHelper<BillingDetailBean>> baseResponse) {
                if (baseResponse.getCodeId() == 1) {
                    PageHelper<BillingDetailBean> pageHelper = baseResponse.getResData();

                    // Unlike the other two methods, an empty refund page is reported through
                    // showDetailsFailure with the response's codeDes, not showEmptyData.
                    if(pageHelper == null || pageHelper.getTotalCount() == 0){
                        mView.showDetailsFailure(baseResponse.getCodeDes());
                        return;
                    }
                    mView.showDetails(pageHelper, isRefresh);
                    return;
                }
                // A non-1 code here calls showError with no message, whereas the other two methods
                // show codeDes.
                mView.showError();
            }

            @Override
            public void onErrorHandled(String errorMsg, boolean netWorkError) {
                mView.showDetailsFailure(errorMsg);
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }
        });
    }
}
