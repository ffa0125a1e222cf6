/*
 * Uploads a new avatar to the user model as multipart form parts and reports the outcome to the
 * view. The request carries the session serialized as JSON and a signature computed over that
 * exact JSON. The parts hold the file and an isZoom flag, and the response's codeId decides which
 * view callback fires.
 */
package com.galnenia.bicyclerental2.feature.user.personaldata;

import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.SessionReq;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalDataPresenter extends BasePresenter<PersonalDataContract.View> implements PersonalDataContract.Presenter {

    /**
     * Set by field injection after construction, so it is still null inside the constructor.
     */
    @Inject
    IUserModel mIUserModel;

    @Inject
    public PersonalDataPresenter(PersonalDataContract.View view) {
        super(view);
    }

    @Override
    public void upLoadHeadPortraits(File imgFile) {
        SessionReq sessionReq = new SessionReq(SPUtils.getSession());
        String params = new Gson().toJson(sessionReq);
        // The signature is computed over the same params string that is sent, so both values must
        // come from this one serialization.
        String signStr = CommonUtils.getSign(params);
        //构造图片参数
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // OkHttp reads the file from disk only when the request body is written, so the file must
        // still exist at that point.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        builder.addFormDataPart("file", imgFile.getName(), fileBody);
        builder.addFormDataPart("isZoom", "false");
        // Only the parts list is passed on, not the assembled body.
        List<MultipartBody.Part> parts = builder.build().parts();
        enqueue(mIUserModel.upLoadPicture(params, signStr, parts), new ApiSubscriber<BaseResponse>(mContext) {

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // A codeId of 1 means success; any other value shows the server's codeDes instead.
                if (baseResponse.getCodeId() == 1){
                    mView.showUpLoadHeadPortraitsSuccess();
                }else {
                    mView.showUpLoadHeadPortraitsFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String errorMsg, boolean isNetWorkError) {
                mView.showUpLoadHeadPortraitsFailure(errorMsg);
            }
        });
    }
}
