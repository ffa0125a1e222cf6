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

public interface IUserModel {
    void saveSession(String session);

    void saveRsaPublicKey(String keyStr);

    void saveUserInfo(UserInfo userInfo);

    void saveRsaPrivateKey(String phone,String keyStr);

    void savePhoneNum(String phoneNum);
    /**
     * 注册
     * @param phone
     * @return
     */
    Observable<BaseResponse> register(String phone);
    /**
     * 获取验证码
     */
    Observable<BaseResponse> getVerifyCode(String mobileNo);
    /**
     * 获取验证码id
     * @param phone
     * @return
     */
    Observable<BaseResponse<String>> getVenifyCodeId(String phone);
    /**
     * 登录
     */
    Observable<BaseResponse<LoginResponse>> login(LoginReq loginReq);
    /**
     * 登出
     */
    Observable<BaseResponse> logout(String token);
    /**
     * 绑定银行卡
     * @param token
     * @param bankCardtNo
     * @return
     */
    Observable<BaseResponse> bindBankCard(String token, String bankCardtNo);
    /**
     * 解绑银行卡
     * @param token
     * @param bankCardtNo
     * @return
     */
    Observable<BaseResponse> unBindBankCard(String token, String bankCardtNo);
    /**
     * 获取银行名
     * @param token
     * @param bankCardtNo
     * @return
     */
    Observable<BaseResponse> getBankName(String token, String bankCardtNo);

    /**
     *  获取绑定的公交卡
     * @param token
     */
    Observable<BaseResponse<BusCardResponse>> getBusCard(String token, String phone);
    /**
     * 公交卡认证
     * @param token
     * @param busCardNo
     * @return
     */
    Observable<BaseResponse> bindBusCard(String token, String busCardNo);
    /**
     * 查询银行卡
     * @param token
     * @return
     */
    Observable<BaseResponse<List<BankCardResponse>>> getBankCard(String token, String busCardNo);

    /**
     * 查询用户信息
     * @param token
     * @param phone
     * @return
     */
    Observable<BaseResponse<UserInfo>> getUserInfo(String token, String phone);
    /**
     * 上传头像图片
     * @param access_token
     * @param userId
     */
    Observable<BaseResponse> upLoadPicture(String access_token, String userId, List<MultipartBody.Part> parts);

    /**
     * 获取后台配置头像地址
     * @param access_token
     * @param userId
     * @return
     */
    Observable<BaseResponse<HeadPortraitsResponse>> getHeadPortraits(String access_token, String userId);

    /**
     * 实名认证
     * @param access_token
     * @param bankCardtNo
     */
    Observable<BaseResponse> nameAuthenticate(String access_token, String bankCardtNo);
    /**
     * 退押金
     * @param access_token
     */
    Observable<BaseResponse> returnForegift(String access_token, String orderId);

    /**
     * 查询用户累计骑行里程与用车次数信息
     * @param access_token
     * @param phnoe
     */
    Observable<BaseResponse<TotalRouteResponse>> getTotalRoute(String access_token, String phnoe);

    /**
     * 获取所有骑行记录
     * @param access_token
     * @param phone
     */
    Observable<BaseResponse<PageHelper<BicycleRouteResp>>> getAllBicycleRoute(String access_token, String phone);

    /**
     * 提交订单归还后的时间到服务器
     * @param access_token
     * @param orderId
     */
    Observable<BaseResponse> addReturnOverDue(String access_token, String orderId, List<MultipartBody.Part> list);
    /**
     * 找回密码
     * @param phone
     * @return
     */
    Observable<BaseResponse> findBackPwd(String phone);
    /**
     * 上传意见和投诉
     * @return
     */
    Observable<BaseResponse> upLoadSuggestion(String access_token,String content);

    /**
     * 反馈列表
     * @param access_token
     * @return
     */
    Observable<BaseResponse<PageHelper<SuggestionFeedbackBean>>> getSuggestionFeedBackList(String access_token,String content);

    /**
     * 获取私钥
     * @param s
     * @return
     */
    Observable<BaseResponse> getRsaPrivateKey(String s);

    /**
     * 版本检测
     * @param appVer
     * @return
     */
    Observable<BaseResponse<VersionResponse>> checkVersion(String appVer);
}
