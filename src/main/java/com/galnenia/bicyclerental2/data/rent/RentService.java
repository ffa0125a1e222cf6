/*
 * Retrofit declaration of the rent endpoints, each returning an RxJava Observable of BaseResponse,
 * with paths relative to the base URL given to the Retrofit builder.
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RentService {
    /**
     * Both site lookups share this path and send their input as the data query parameter.
     */
    @GET("site/nearby_site")
    Observable<BaseResponse<List<SiteBean>>> getRentSites(@Query("data") String data);

    @GET("site/nearby_site")
    Observable<BaseResponse<List<SiteBean>>> getParkSites(@Query("data") String data);

    /**
     * How the request object becomes a body depends on the converter registered with Retrofit.
     */
    @POST("bicycle/lend")
    Observable<BaseResponse> sendRentRequest(@Body SendRentReq request);

    @POST("bicycle/unlock")
    Observable<BaseResponse> sendUnlockRequest(@Body UnlockReq request);

    @POST("bicycle/temporaryStop")
    Observable<BaseResponse> requestTemporaryParking(@Body SessionReq request);

    /**
     * The multipart body carries only the files; data and sign go in the query string, not as form
     * parts.
     */
    @Multipart
    @POST("fault_problem/add")
    Observable<BaseResponse> bicycleReturnFailReport(@Query("data") String data, @Query("sign") String sign, @Part List<MultipartBody.Part> files);

    @Multipart
    @POST("advice_feedback/report")
    Observable<BaseResponse> reportBreakRules(@Query("data") String data, @Query("sign") String sign, @Part List<MultipartBody.Part> files);

    /**
     * POSTs with no body; the location travels in the data query parameter.
     */
    @POST("bicycleTrace/add")
    Observable<BaseResponse> uploadLocation(@Query("data") String data);

    /**
     * Takes no parameters, not even a session or signature.
     */
    @GET("bicycleFaultType/findList")
    Observable<BaseResponse<List<FaultType>>> getFaults();

}
