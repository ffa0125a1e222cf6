/*
 * Reports a failed bike return to the server through the rent model. There are two variants: one
 * tied to an active rent, carrying user-written detail, and one with no rent. Each method stamps
 * the current local time and builds a BicycleReturnFailReq with a reason list. It serialises that
 * request to JSON with Gson, passes the JSON through CommonUtils.getSign, and wraps the given file
 * into multipart parts. The call is queued through the base presenter's enqueue, and the response
 * or error is routed to the matching view callback. mIRentModel must be injected before either
 * method runs, because both dereference it.
 */
package com.galnenia.bicyclerental2.feature.rent.bikereturnfail;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.rent.IRentModel;
import com.galnenia.bicyclerental2.data.rent.bean.BicycleReturnFailReq;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BikeReturnFailPresenter extends BasePresenter<BikeReturnFailContract.View> implements BikeReturnFailContract.Presenter {
    /**
     * Set by field injection after construction, so it is still null while the constructor runs.
     */
    @Inject
    IRentModel mIRentModel;

    @Inject
    public BikeReturnFailPresenter(BikeReturnFailContract.View view) {
        super(view);
    }

    @Override
    public void postBikeReturnFailOnRent(String detailInfo, String sessionId, String bikeNo, String rentId, File file) {

        // Uses the device's default time zone and locale; the pattern gives a 19-character,
        // 24-hour timestamp.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String orderTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        BicycleReturnFailReq.ParamsBean paramsBean1 = new BicycleReturnFailReq.ParamsBean("1", "无法还车");
        BicycleReturnFailReq.ParamsBean paramsBean2 = new BicycleReturnFailReq.ParamsBean("1", detailInfo);
        List<BicycleReturnFailReq.ParamsBean> params = new ArrayList<>();
        params.add(paramsBean1);
        params.add(paramsBean2);

        BicycleReturnFailReq bicycleReturnFailReq = new BicycleReturnFailReq(sessionId, bikeNo, orderTime,
                "2", "2", rentId, "0", params);

        Gson gson = new Gson();
        String strJson = gson.toJson(bicycleReturnFailReq);
        // The signature is taken from the exact string later sent as strJson, so the JSON must not
        // be changed after this point or the two would no longer correspond.
        String sign = CommonUtils.getSign(strJson);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);
        builder.addFormDataPart("isZoom", "false");
        // Only the parts are kept and the built body is discarded. The list holds the file part
        // first, then the isZoom part.
        List<MultipartBody.Part> parts = builder.build().parts();

        enqueue(mIRentModel.postBikeReturnFailOnRent(strJson, sign, parts),
                new ApiSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only a codeId of exactly 1 counts as success; any other value shows
                        // codeDes as the failure message.
                        if (baseResponse.getCodeId() == 1) {
                            mView.showPostBikeReturnFailOnRentSuccess();
                        } else {
                            mView.showPostBikeReturnFailOnRentFailure(baseResponse.getCodeDes());
                        }
                    }

                    @Override
                    public void onErrorHandled(String msg, boolean isNetWorkError) {
                        mView.showPostBikeReturnFailOnRentFailure(msg);
                    }

                    @Override
                    public boolean isShowProgressDialog() {
                        return true;
                    }
                });

    }

    @Override
    public void postBikeReturnFailNoRent(String sessionId, String bikeNo, File file) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String orderTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));

        BicycleReturnFailReq.ParamsBean paramsBean1 = new BicycleReturnFailReq.ParamsBean("1", "无法还车");
        List<BicycleReturnFailReq.ParamsBean> params = new ArrayList<>();
        params.add(paramsBean1);

        BicycleReturnFailReq bicycleReturnFailReq = new BicycleReturnFailReq(sessionId, bikeNo, orderTime, "2", params);

        Gson gson = new Gson();
        String strJson = gson.toJson(bicycleReturnFailReq);
        String sign = CommonUtils.getSign(strJson);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);
        builder.addFormDataPart("isZoom", "false");
        List<MultipartBody.Part> parts = builder.build().parts();

        enqueue(mIRentModel.postBikeReturnFailNoRent(strJson, sign, parts),
                new ApiSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Same success rule as above: only codeId 1 succeeds, and any other code
                        // shows codeDes.
                        if (baseResponse.getCodeId() == 1) {
                            mView.showPostBikeReturnFailNoRentSuccess();
                        } else {
                            mView.showPostBikeReturnFailNoRentFailure(baseResponse.getCodeDes());
                        }
                    }

                    @Override
                    public void onErrorHandled(String msg, boolean isNetWorkError) {
                        mView.showPostBikeReturnFailNoRentFailure(msg);
                    }

                    @Override
                    public boolean isShowProgressDialog() {
                        return true;
                    }
                });

    }

}
