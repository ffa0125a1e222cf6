/*
 * Loads fault types and uploads fault reports for the activity. getFaults flattens the grouped
 * fault types into one list. Both upload methods build a JSON request, sign it, and send it with a
 * multipart photo part through the same model call. They differ only in the request object.
 * Outcomes go to the view through ApiSubscriber callbacks.
 */
package com.galnenia.bicyclerental2.feature.rent.uploadfaults;

import com.google.gson.Gson;
import com.garterex.right_core.exception.ApiException;
import com.garterex.right_core.mvp.BasePresenter;
import com.garterex.right_core.util.DateUtils;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.rent.IRentModel;
import com.galnenia.bicyclerental2.data.rent.bean.FaultBean;
import com.galnenia.bicyclerental2.data.rent.bean.FaultType;
import com.galnenia.bicyclerental2.data.rent.bean.UploadFaultBean;
import com.galnenia.bicyclerental2.data.rent.bean.UploadFaultsReq;
import com.galnenia.bicyclerental2.data.rent.bean.UploadUrgentlyFaultsReq;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFaultsPresenter extends BasePresenter<UploadFaultsContract.View>
        implements UploadFaultsContract.Presenter {

    private static final String TAG = UploadFaultsPresenter.class.getSimpleName();

    @Inject
    IRentModel rentModel;

    @Inject
    public UploadFaultsPresenter(UploadFaultsContract.View view) {
        super(view);
    }

    @Override
    public void getFaults() {
        // Groups are flattened in order, skipping null lists. For example, groups holding 2, null
        // and 1 faults give 3 items.
        enqueue(rentModel.getFaults()
                        .flatMap(response -> {
                            List<FaultBean> faultBeans = new ArrayList<>();
                            // Any codeId other than 1 becomes an ApiException with code -100,
                            // which ApiSubscriber routes to onErrorHandled.
                            if (response.getCodeId() == 1) {
                                for (FaultType faultType : response.getResData()) {
                                    List<FaultBean> faultList = faultType.getFaultList();
                                    if (faultList != null) {
                                        faultBeans.addAll(faultList);
                                    }
                                }
                                // fromArray with a single argument emits the whole list as one
                                // item.
                                return Observable.<List<FaultBean>>fromArray(faultBeans);
                            } else {
                                return Observable.<List<FaultBean>>error(new ApiException(-100, "获取故障列表失败"));
                            }
                        })
                , new ApiSubscriber<List<FaultBean>>(mContext) {
                    @Override
                    public boolean isShowProgressDialog() {
                        return true;
                    }

                    @Override
                    public void onNext(List<FaultBean> data) {
                        mView.showFaults(data);
                    }

                    @Override
                    public void onErrorHandled(String errMsg, boolean isNetWorkError) {
                        mView.showFaultsFailure(errMsg);
                    }
                });
    }

    @Override
    public void uploadBikeFaults(List<FaultBean> faults, String description, String bicycleCode, File file) {
        String nowDate = DateUtils.getNowDate();
        String sessionId = SPUtils.getSession();
        // Precondition: faults must be non-empty or get(0) throws; the activity checks this before
        // calling.
        String faultType = faults.get(0).getFaultType();

        List<UploadFaultBean> uploadFaultBeans = new ArrayList<>();
        for (FaultBean faultBean : faults) {
            uploadFaultBeans.add(new UploadFaultBean(faultBean.getFaultContent(), faultBean.getFaultType()));
        }
        // The description is added as an extra entry under the first fault's type. For example,
        // faults (brake, t1) and (bell, t2) with "loose" give (brake, t1), (bell, t2), (loose,
        // t1).
        uploadFaultBeans.add(new UploadFaultBean(description, faultType));

        UploadFaultsReq req = new UploadFaultsReq(uploadFaultBeans, sessionId, bicycleCode, nowDate, "2");
        String json = new Gson().toJson(req);
        // The signature covers this exact JSON string, so the string is sent unchanged alongside
        // it.
        String sign = CommonUtils.getSign(json);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The whole file becomes the body of a part named "file", carrying the file's own name.
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), image);
        builder.addFormDataPart("isZoom", "false");

        // Only the parts are passed on; building the request is left to rentModel.
        List<MultipartBody.Part> parts = builder.build().parts();

        enqueue(rentModel.postBikeReturnFailNoRent(json, sign, parts),
                new ApiSubscriber<BaseResponse>(mContext) {
                    @Override
                    public boolean isShowProgressDialog() {
                        return true;
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A delivered response still counts as a failure unless codeId is 1, and
                        // then the server's description is shown.
                        if (baseResponse.getCodeId() == 1) {
                            mView.showUploadFaultsSuccess();
                        } else {
                            mView.showUploadFaultsFailure(baseResponse.getCodeDes());
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMsg, boolean isNetWordError) {
                        mView.showUploadFaultsFailure(errMsg);
                    }
                });
    }


    @Override
    public void uploadUrgentlyBikeFaults(List<FaultBean> faults, String description, String bicycleCode,
                                         String bicycleRentId, File file) {
        String nowDate = DateUtils.getNowDate();
        String sessionId = SPUtils.getSession();
        String faultType = faults.get(0).getFaultType();

        List<UploadFaultBean> uploadFaultBeans = new ArrayList<>();
        for (FaultBean faultBean : faults) {
            uploadFaultBeans.add(new UploadFaultBean(faultBean.getFaultContent(), faultBean.getFaultType()));
        }
        uploadFaultBeans.add(new UploadFaultBean(description, faultType));

        // Carries the same fields as the normal request plus the rental id and extra fixed values,
        // and goes through the same model method.
        UploadUrgentlyFaultsReq req = new  UploadUrgentlyFaultsReq(uploadFaultBeans, sessionId, bicycleCode, nowDate,
                "2",  "2", bicycleRentId, "0");
        String json = new Gson().toJson(req);
        String sign = CommonUtils.getSign(json);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), image);
        builder.addFormDataPart("isZoom", "false");

        List<MultipartBody.Part> parts = builder.build().parts();

        enqueue(rentModel.postBikeReturnFailNoRent(json, sign, parts),
                new ApiSubscriber<BaseResponse>(mContext) {
                    @Override
                    public boolean isShowProgressDialog() {
                        return true;
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCodeId() == 1) {
                            mView.showUploadFaultsSuccess();
                        } else {
                            mView.showUploadFaultsFailure(baseResponse.getCodeDes());
                        }
                    }

                    @Override
                    public void onErrorHandled(String errMsg, boolean isNetWordError) {
                        mView.showUploadFaultsFailure(errMsg);
                    }
                });

    }

}
