/*
 * Implements IUserModel by forwarding each network call to a UserService and each save call to
 * SPUtils, without caching or reshaping results. The Observables returned are the UserService ones
 * as they are, so under Retrofit's RxJava adapter no request goes out until something subscribes.
 * Most calls take a prepared data string plus a sign string. login takes a LoginReq body instead,
 * logout takes only a session id, and six calls send data alone. The only logic of its own is in
 * saveRsaPrivateKey.
 */
package com.galnenia.bicyclerental2.data.user;

import android.text.TextUtils;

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
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.galnenia.bicyclerental2.util.encrypt.ThreeDES;
import com.galnenia.bicyclerental2.util.encrypt.Util;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class UserModel implements IUserModel {
    /**
     * Set once in the constructor and used by every network method; a null service would fail only
     * when one of those methods is called.
     */
    private UserService mUserService;

    public UserModel(UserService userService) {
        this.mUserService = userService;
    }

    @Override
    public Observable<BaseResponse<LoginResponse>> login(LoginReq request) {
        return mUserService.login(request);
    }

    /**
     * Sends data without a sign and returns an untyped BaseResponse, so any payload in it is read
     * by the caller.
     */
    @Override
    public Observable<BaseResponse> getRsaPrivateKey(String data) {
        return mUserService.getRsaPrivateKey(data);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getUserInfo(String data, String sign) {
        // The IUserModel name is getUserInfo while the service method is getUserDetails; both
        // reach rider/getLoginInfo.
        return mUserService.getUserDetails(data, sign);
    }

    @Override
    public Observable<BaseResponse> returnForegift(String data, String sign) {
        return mUserService.returnForegift(data, sign);
    }

    @Override
    public Observable<BaseResponse<HeadPortraitsResponse>> getHeadPortraits(String data, String sign) {
        return mUserService.getHeadPortraitsResponse(data, sign);
    }

    @Override
    public Observable<BaseResponse> getVerifyCode(String data) {
        return mUserService.getVerifyCode(data);
    }

    @Override
    public Observable<BaseResponse<String>> getVenifyCodeId(String data) {
        // The IUserModel name getVenifyCodeId maps onto UserService.getVerifyCodeId.
        return mUserService.getVerifyCodeId(data);
    }

    @Override
    public Observable<BaseResponse> register(String data) {
        return mUserService.register(data);
    }

    @Override
    public Observable<BaseResponse> findBackPwd(String data) {
        return mUserService.findBackPwd(data);
    }

    @Override
    public Observable<BaseResponse<List<BankCardResponse>>> getBankCard(String data, String sign) {
        return mUserService.getBankCard(data, sign);
    }

    @Override
    public Observable<BaseResponse> unBindBankCard(String data, String sign) {
        return mUserService.unBindBankCard(data, sign);
    }

    @Override
    public Observable<BaseResponse> bindBankCard(String data, String sign) {
        return mUserService.bindBankCard(data, sign);
    }

    @Override
    public Observable<BaseResponse> getBankName(String data, String sign) {
        return mUserService.getBankName(data, sign);
    }

    @Override
    public Observable<BaseResponse<BusCardResponse>> getBusCard(String data, String sign) {
        return mUserService.getBusCard(data, sign);
    }

    @Override
    public Observable<BaseResponse> bindBusCard(String data, String sign) {
        return mUserService.bindBusCard(data, sign);
    }

    @Override
    public Observable<BaseResponse> upLoadSuggestion(String data, String sign) {
        return mUserService.upLoadSuggestion(data, sign);
    }

    @Override
    public Observable<BaseResponse> upLoadPicture(String data, String sign, List<MultipartBody.Part> multipartLists) {
        // The parts list becomes the multipart body, while data and sign stay in the query string,
        // as UserService declares.
        return mUserService.upLoadPicture(data, sign, multipartLists);
    }

    @Override
    public Observable<BaseResponse> logout(String sessionId) {
        // Takes only the session id, with no data or sign.
        return mUserService.logout(sessionId);
    }

    @Override
    public Observable<BaseResponse> nameAuthenticate(String data, String sign) {
        return mUserService.nameAuthenticate(data, sign);
    }

    @Override
    public Observable<BaseResponse<TotalRouteResponse>> getTotalRoute(String data, String sign) {
        return mUserService.getTotalRoute(data, sign);
    }

    @Override
    public Observable<BaseResponse<PageHelper<BicycleRouteResp>>> getAllBicycleRoute(String data, String sign) {
        return mUserService.getAllBicycleRoute(data, sign);
    }

    @Override
    public Observable<BaseResponse> addReturnOverDue(String data, String sign, List<MultipartBody.Part> multipaetList) {
        return mUserService.addReturnOverDue(data, sign, multipaetList);
    }

    @Override
    public Observable<BaseResponse<VersionResponse>> checkVersion(String data) {
        return mUserService.checkVersion(data);
    }

    @Override
    public Observable<BaseResponse<PageHelper<SuggestionFeedbackBean>>> getSuggestionFeedBackList(String data, String sign) {
        return mUserService.getSuggestionFeedBackList(data, sign);
    }

    /**
     * The save methods return nothing and call SPUtils directly, so whatever SPUtils does runs on
     * the caller's thread, unlike the network methods.
     */
    @Override
    public void saveUserInfo(UserInfo userInfo) {
        SPUtils.saveUserInfo(userInfo);
    }

    @Override
    public void saveSession(String session) {
        SPUtils.saveSession(session);
    }

    @Override
    public void saveRsaPrivateKey(String phone, String rsaPrivateKey) {
        // Null or empty input skips both decryption and saving, leaving any stored key unchanged.
        if (!TextUtils.isEmpty(rsaPrivateKey)) {
            // The phone number is passed to ThreeDES.decrypt together with the encrypted key, so
            // the result depends on which phone number the caller supplies.
            rsaPrivateKey = ThreeDES.decrypt(phone, rsaPrivateKey);
            // only store the decrypted key if it parses as a private key
            if (Util.getPrivKey(rsaPrivateKey) != null) {
                // When parsing fails nothing is written, so a key saved earlier stays in place.
                SPUtils.saveRsaPrivateKey(rsaPrivateKey);
            }
        }
    }

    @Override
    public void saveRsaPublicKey(String rsaPublicKey) {
        // The public key is stored exactly as given, with no emptiness check and no decryption.
        SPUtils.saveRsaPublicKey(rsaPublicKey);
    }

    @Override
    public void savePhoneNum(String phoneNum) {
        SPUtils.saveUserPhoneNum(phoneNum);
    }
}
