/*
 * Implements IRentModel as a thin pass-through: each method returns the Observable from the
 * matching RentService call, with no scheduling, mapping or error handling added. With Retrofit's
 * RxJava adapter, the request runs only when the caller subscribes.
 */
package com.galnenia.bicyclerental2.data.rent;

import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.SessionReq;
import com.galnenia.bicyclerental2.data.rent.bean.FaultType;
import com.galnenia.bicyclerental2.data.rent.bean.SendRentReq;
import com.galnenia.bicyclerental2.data.rent.bean.SiteBean;
import com.galnenia.bicyclerental2.data.rent.bean.UnlockReq;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class RentModel implements IRentModel {

    private RentService mRentService;

    /**
     * The service comes from the caller; a null one surfaces only as a NullPointerException on the
     * first call.
     */
    public RentModel(RentService rentService) {
        mRentService = rentService;
    }

    @Override
    public Observable<BaseResponse<List<SiteBean>>> getRentSites(String data) {
        return mRentService.getRentSites(data);
    }

    @Override
    public Observable<BaseResponse<List<SiteBean>>> getParkSites(String data) {
        // Rent and park lookups hit the same nearby_site endpoint, so only the data string tells
        // them apart.
        return mRentService.getParkSites(data);
    }

    @Override
    public Observable<BaseResponse> sendRentRequest(SendRentReq request) {
        return mRentService.sendRentRequest(request);
    }

    @Override
    public Observable<BaseResponse> sendUnLockRequest(UnlockReq request) {
        // Delegates to sendUnlockRequest, whose capitalisation differs from this method's name.
        return mRentService.sendUnlockRequest(request);
    }

    @Override
    public Observable<BaseResponse> requestTemporaryParking(SessionReq request) {
        return mRentService.requestTemporaryParking(request);
    }

    @Override
    public Observable<BaseResponse> postBikeReturnFailOnRent(String data, String sign, List<MultipartBody.Part> files) {
        return mRentService.bicycleReturnFailReport(data, sign, files);
    }

    @Override
    public Observable<BaseResponse> postBikeReturnFailNoRent(String data, String sign, List<MultipartBody.Part> files) {
        // Both return-failure variants go to the same fault_problem/add report, so the data string
        // must carry any difference between them.
        return mRentService.bicycleReturnFailReport(data, sign, files);
    }

    @Override
    public Observable<BaseResponse> reportBreakRules(String data, String sign, List<MultipartBody.Part> files) {
        return mRentService.reportBreakRules(data, sign, files);
    }

    @Override
    public Observable<BaseResponse> uploadLocation(String data) {
        return mRentService.uploadLocation(data);
    }

    @Override
    public Observable<BaseResponse<List<FaultType>>> getFaults() {
        return mRentService.getFaults();
    }


}
