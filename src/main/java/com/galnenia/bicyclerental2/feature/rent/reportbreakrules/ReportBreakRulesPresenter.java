/*
 * Builds and sends a rule-break report: the location is folded into the description text, a
 * request object is serialized to JSON and signed, and the photo becomes a multipart form part.
 * The injected rent model takes the JSON, the signature and the parts; the reply is mapped onto
 * the view, where codeId 1 means success and any other value shows codeDes.
 */
package com.galnenia.bicyclerental2.feature.rent.reportbreakrules;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.garterex.right_core.util.DateUtils;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.rent.IRentModel;
import com.galnenia.bicyclerental2.data.rent.bean.ReportBreakRulesReq;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 举报违规停车/用车：描述（连同地点）、车号和照片一起提交
 */
public class ReportBreakRulesPresenter extends BasePresenter<ReportBreakRulesContract.View>
        implements ReportBreakRulesContract.Presenter {

    /**
     * Filled by field injection after the constructor runs, so it is still null inside the
     * constructor and usable only once injection is done.
     */
    @Inject
    IRentModel mIRentModel;

    @Inject
    public ReportBreakRulesPresenter(ReportBreakRulesContract.View view) {
        super(view);
    }

    @Override
    public void reportBreakRules(String sessionId, String content, String bikeNo, String location, File file) {
        // Example: location Gate 2 and content parked on path become 地点：Gate 2；parked on path,
        // while an empty location sends the content as it is.
        String feedbackContent = TextUtils.isEmpty(location) ? content : "地点：" + location + "；" + content;
        // Passes the current date and two fixed "2" values along with the session id and bike
        // number.
        ReportBreakRulesReq req = new ReportBreakRulesReq(new ReportBreakRulesReq.ParamsBean(feedbackContent),
                sessionId, DateUtils.getNowDate(), bikeNo, "2", "2");
        String strJson = new Gson().toJson(req);
        // The signature is computed over the exact JSON string that is sent, so the JSON must not
        // be rebuilt between signing and sending.
        String sign = CommonUtils.getSign(strJson);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The whole file is the part body, declared as multipart/form-data rather than an image
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);
        // A second plain field named isZoom, with value false, travels with the file.
        builder.addFormDataPart("isZoom", "false");
        // Only the list of parts is passed on; the builder's FORM type does not travel with them.
        List<MultipartBody.Part> parts = builder.build().parts();

        // isShowProgressDialog returning true asks ApiSubscriber to show a progress dialog while
        // this call runs.
        enqueue(mIRentModel.reportBreakRules(strJson, sign, parts),
                new ApiSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Any codeId other than 1 counts as failure, and codeDes becomes the
                        // message.
                        if (baseResponse.getCodeId() == 1) {
                            mView.showReportBreakRulesSuccess();
                        } else {
                            mView.showReportBreakRulesFailure(baseResponse.getCodeDes());
                        }
                    }

                    @Override
                    public void onErrorHandled(String msg, boolean isNetWorkError) {
                        mView.showReportBreakRulesFailure(msg);
                    }

                    @Override
                    public boolean isShowProgressDialog() {
                        return true;
                    }
                });
    }
}
