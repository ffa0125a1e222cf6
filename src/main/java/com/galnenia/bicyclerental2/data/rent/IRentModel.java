/*
 * Declares the rent data operations as RxJava Observables of BaseResponse: looking up sites for
 * renting or parking; sending rent, unlock and temporary-parking requests; posting multipart
 * reports with a data string, a signature and files; uploading a location; and fetching fault
 * types. RentModel implements it by delegating to the Retrofit RentService.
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

public interface IRentModel {
    Observable<BaseResponse<List<SiteBean>>> getRentSites(String data);

    Observable<BaseResponse<List<SiteBean>>> getParkSites(String data);

    Observable<BaseResponse> sendRentRequest(SendRentReq request);

    Observable<BaseResponse> sendUnLockRequest(UnlockReq request);

    Observable<BaseResponse> requestTemporaryParking(SessionReq request);

    /**
     * Takes the same arguments as postBikeReturnFailNoRent; in RentModel both reach one endpoint.
     */
    Observable<BaseResponse> postBikeReturnFailOnRent(String data, String sign, List<MultipartBody.Part> files);

    Observable<BaseResponse> postBikeReturnFailNoRent(String data, String sign, List<MultipartBody.Part> files);

    Observable<BaseResponse> reportBreakRules(String data, String sign, List<MultipartBody.Part> files);

    Observable<BaseResponse> uploadLocation(String data);

    Observable<BaseResponse<List<FaultType>>> getFaults();


}
