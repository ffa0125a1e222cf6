/*
 * Sends one addReturnOverDue request. The text fields and a request time go into a JSON object
 * that is then signed. The file and an isZoom flag travel as multipart parts. The model call is
 * enqueued with an ApiSubscriber that shows a progress dialog. The result reaches the View as
 * success on codeId 1, or as failure with the server description or the subscriber's message.
 */
package com.galnenia.bicyclerental2.feature.user.customerservice;

import com.google.gson.JsonObject;
import com.garterex.right_core.mvp.BasePresenter;
import com.garterex.right_core.util.DateUtils;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 押金/车费超期退还申诉：订单号、支付渠道（1 支付宝 2 微信）和凭证照片一起提交
 */
public class CustomerServicePresenter extends BasePresenter<CustomerServiceContract.View>
        implements CustomerServiceContract.Presenter {

    @Inject
    IUserModel mIUserModel;

    @Inject
    public CustomerServicePresenter(CustomerServiceContract.View view) {
        super(view);
    }

    @Override
    public void addReturnOverDue(String sessionId, String orderCode, String payChannel, File file) {
        JsonObject req = new JsonObject();
        req.addProperty("sessionId", sessionId);
        req.addProperty("orderCode", orderCode);
        req.addProperty("payChannel", payChannel);
        // requestTime is part of the signed JSON, so the signature differs between calls even for
        // the same order.
        req.addProperty("requestTime", DateUtils.getNowDate());
        String strJson = req.toString();
        // The signature covers only strJson; the file and isZoom parts are not part of what is
        // signed.
        String sign = CommonUtils.getSign(strJson);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The whole file becomes the part body with content type multipart/form-data, and the
        // file's own name is sent as the filename.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);
        // isZoom is always sent as the text "false".
        builder.addFormDataPart("isZoom", "false");
        // The builder is used only to produce Part objects. The model receives the list: first the
        // file part, then isZoom.
        List<MultipartBody.Part> parts = builder.build().parts();

        enqueue(mIUserModel.addReturnOverDue(strJson, sign, parts),
                new ApiSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only codeId 1 counts as success; any other code passes the server's
                        // codeDes to the failure callback.
                        if (baseResponse.getCodeId() == 1) {
                            mView.showAddReturnOverDueSuccess();
                        } else {
                            mView.showAddReturnOverDueFailure(baseResponse.getCodeDes());
                        }
                    }

                    @Override
                    public void onErrorHandled(String msg, boolean isNetWorkError) {
                        // Network errors and other errors both end here with the subscriber's
                        // message; isNetWorkError is not checked.
                        mView.showAddReturnOverDueFailure(msg);
                    }

                    @Override
                    public boolean isShowProgressDialog() {
                        return true;
                    }
                });
    }
}
