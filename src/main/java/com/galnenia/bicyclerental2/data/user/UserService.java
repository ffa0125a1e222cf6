/*
 * Declares the user-related HTTP endpoints for Retrofit, each returning an RxJava Observable of
 * BaseResponse. Paths resolve against the base URL of whichever Retrofit instance creates this
 * interface. Nearly every call carries its payload in a data query parameter, usually with a sign
 * parameter beside it. login sends a LoginReq request body instead, and the two multipart calls
 * add file parts. UserModel calls each method one to one.
 */
package com.galnenia.bicyclerental2.data.user;

import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.user.bean.BankCardResponse;
import com.galnenia.bicyclerental2.data.user.bean.BicycleRouteResp;
import com.galnenia.bicyclerental2.data.user.bean.BusCardResponse;
import com.galnenia.bicyclerental2.data.user.bean.HeadPortraitsResponse;
import com.galnenia.bicyclerental2.data.user.bean.LoginReq;
import com.galnenia.bicyclerental2.data.user.bean.LoginResponse;
import com.galnenia.bicyclerental2.data.user.bean.SuggestionFeedbackBean;
import com.galnenia.bicyclerental2.data.user.bean.TotalRouteResponse;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;
import com.galnenia.bicyclerental2.data.user.bean.VersionResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UserService {
    @POST("rider/login")
    Observable<BaseResponse<LoginResponse>> login(@Body LoginReq req);

    /**
     * Sends data alone. The response is an untyped BaseResponse, so its payload is not mapped to a
     * specific class here.
     */
    @GET("rider/getRsaKeyResponse")
    Observable<BaseResponse> getRsaPrivateKey(@Query("data") String data);

    @GET("rider/getLoginInfo")
    Observable<BaseResponse<UserInfo>> getUserDetails(@Query("data") String data, @Query("sign") String sign);

    /**
     * Unlike the other paths, this one starts with '/'. Retrofit therefore resolves it against the
     * host root rather than below the base URL's path.
     */
    @POST("/refund/foregift")
    Observable<BaseResponse> returnForegift(@Query("data") String data, @Query("sign") String sign);

    @GET("rider/getDocument")
    Observable<BaseResponse<HeadPortraitsResponse>> getHeadPortraitsResponse(@Query("data") String data, @Query("sign") String sign);

    @GET("sms/sendValidCode")
    Observable<BaseResponse> getVerifyCode(@Query("data") String data);

    @GET("rider/getCodeByMobileNo")
    Observable<BaseResponse<String>> getVerifyCodeId(@Query("data") String data);

    /**
     * Like the other non-multipart POSTs apart from login, this one has no body: data travels in
     * the query string and the request body is empty.
     */
    @POST("register/add")
    Observable<BaseResponse> register(@Query("data") String data);

    @POST("rider/replayPassword")
    Observable<BaseResponse> findBackPwd(@Query("data") String data);

    @GET("bank/card_list")
    Observable<BaseResponse<List<BankCardResponse>>> getBankCard(@Query("data") String data, @Query("sign") String sign);

    @POST("bank/unbind_card")
    Observable<BaseResponse> unBindBankCard(@Query("data") String data, @Query("sign") String sign);

    @POST("bank/bind_card")
    Observable<BaseResponse> bindBankCard(@Query("data") String data, @Query("sign") String sign);

    @GET("bank/getNameByNumber")
    Observable<BaseResponse> getBankName(@Query("data") String data, @Query("sign") String sign);

    @GET("universal_card/get")
    Observable<BaseResponse<BusCardResponse>> getBusCard(@Query("data") String data, @Query("sign") String sign);

    @POST("universal_card/bind")
    Observable<BaseResponse> bindBusCard(@Query("data") String data, @Query("sign") String sign);

    @POST("advice_feedback/add")
    Observable<BaseResponse> upLoadSuggestion(@Query("data") String data, @Query("sign") String sign);

    /**
     * Each MultipartBody.Part in the list becomes one part of the body as given, while data and
     * sign remain URL query parameters.
     */
    @Multipart
    @POST("rider/saveDocument")
    Observable<BaseResponse> upLoadPicture(@Query("data") String data, @Query("sign") String sign, @Part List<MultipartBody.Part> multipartLists);

    /**
     * Identifies the session through the sessionId query parameter instead of data and sign.
     */
    @POST("rider/loginOut")
    Observable<BaseResponse> logout(@Query("sessionId") String sessionId);

    @GET("rider/authenticationName")
    Observable<BaseResponse> nameAuthenticate(@Query("data") String data, @Query("sign") String sign);

    @GET("rider/getTotalRoute")
    Observable<BaseResponse<TotalRouteResponse>> getTotalRoute(@Query("data") String data, @Query("sign") String sign);

    /**
     * Returns a PageHelper of BicycleRouteResp. There is no separate page parameter, so any paging
     * fields of the request must be packed inside data.
     */
    @GET("rent/list")
    Observable<BaseResponse<PageHelper<BicycleRouteResp>>> getAllBicycleRoute(@Query("data") String data, @Query("sign") String sign);

    @Multipart
    @POST("bicycleRefundOverdue/save")
    Observable<BaseResponse> addReturnOverDue(@Query("data") String data, @Query("sign") String sign, @Part List<MultipartBody.Part> multipartList);

    /**
     * Sends data alone, without a sign.
     */
    @GET("version/mobileApp/newVersion")
    Observable<BaseResponse<VersionResponse>> checkVersion(@Query("data") String data);

    /**
     * As with rent/list, paging fields go inside data, and the result comes back wrapped in a
     * PageHelper.
     */
    @GET("advice_feedback/list")
    Observable<BaseResponse<PageHelper<SuggestionFeedbackBean>>> getSuggestionFeedBackList(@Query("data") String data, @Query("sign") String sign);
}
