/*
 * Typed wrappers around the static preference store inherited from SharedPreferencesUtils, with
 * one fixed key per value. Each save writes under its key constant, and each get reads it back
 * with a default for a missing entry: an empty string for text and 0 for numbers. The
 * first-install and guide flags default to true and certification to false. Two bulk methods clear
 * groups of keys, and saving an empty session also drops the stored head picture.
 */
package com.galnenia.bicyclerental2.util.app;

import android.text.TextUtils;

import com.garterex.right_core.util.SharedPreferencesUtils;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;

/**
 * 缓存工具类
 */

public class SPUtils extends SharedPreferencesUtils{

    /**
     * These strings are the stored names; renaming one makes values written under the old name
     * unreadable through these methods.
     */
    public static final String PK_RSAPRIVATEKEY = "rsaPrivateKey";
    public static final String PK_RSAPUBLICKEY = "rsaPublicKey";
    public static final String PK_IS_FIRST_INSTALL = "is_first_install";
    /**
     * Private keys have no public constant, so other classes reach them only through the save and
     * get methods here.
     */
    private static final String PK_IS_NEED_GOTO_LEAD = "isNeedGotoLead";
    public static final String PK_CLIENT_ID = "clientId";
    public static final String PK_USER_INFO = "user_info";
    public static final String PK_SESSION = "session";
    public static final String PK_IS_FIRST_GUIDE = "is_first_guide";
    public static final String PK_IS_AUTO_LOGIN = "is_auto_login";
    public static final String PK_USER_NAME = "user_name";
    private static final String PK_IS_LOGIN = "isLogin";
    private static final String PK_USER_PASSWORD = "pkUserPassword";
    private static final String PK_RENT_BICYCLE_NO = "rentBicycleNo";
     private static final String PK_USER_PHONE = "pkUserPhoneNum";
    public static final String PK_USER_BALANCE = "userBalance";
    public static final String PK_USER_PAY_CODE = "userPayCode";
    public static final String PK_IDCARD = "idCard";
    public static final String PK_HEAD_PIC = "headPic";
    public static final String PK_APP_VERSION_CODE = "app_version_code";
    public static final String PK_REALNAME = "realName";
    public static final String PK_TRADE_AMOUNT = "tradeAmount";
    public static final String PK_CERTIFICATION = "certification";
    public static final String PK_PUSH_BALANCE = "pushBalance";
    public static final String PK_PUSH_TERM = "pushTerm";
    public static final String PK_APP_VERSION_NAME = "app_version_name";
    public static final String PK_APP_VERSION_INFO = "app_version_info";
    public static final String PK_LAT = "lat";
    public static final String PK_LON = "lon";


    /**
     * 存储是否首次安装
     *
     * @param isFirstInstall
     */
    public static void saveIsFirstInstall(boolean isFirstInstall) {
        putBoolean(PK_IS_FIRST_INSTALL, isFirstInstall);
    }

    /**
     * 获取是否首次安装
     *
     * @return
     */
    public static boolean getsFirstInstall() {
        // Defaults to true, so a fresh install with nothing stored reads as a first install until
        // saveIsFirstInstall(false) is called.
        return getBoolean(PK_IS_FIRST_INSTALL, true);
    }

    /**
     * 存储是否开启引导页
     *
     * @param isNeedTo
     */
    public static void saveIsNeedGotoLead(boolean isNeedTo) {
        putBoolean(PK_IS_NEED_GOTO_LEAD, isNeedTo);
    }

    /**
     * 获取是否开启引导页
     *
     * @return
     */
    public static boolean isNeedGotoLead() {
        // Also defaults to true: the guide counts as needed until false is saved.
        return getBoolean(PK_IS_NEED_GOTO_LEAD, true);
    }


    /**
     * 存储clientId
     *
     * @param clientId
     */
    public static void saveClientId(String clientId) {
        putString(PK_CLIENT_ID, clientId);
    }

    /**
     * 获取clientId
     *
     * @return
     */

    public static String getClientId() {
        // Empty string when no client id has been saved.
        return getString(PK_CLIENT_ID, "");
    }

    /**
     * 存储用户信息
     */
    public static void saveUserInfo(UserInfo userInfo) {
        // The whole object goes under one key through the inherited putObject; getUserInfo reads
        // it back as a UserInfo.
        putObject(PK_USER_INFO, userInfo);
    }

    /**
     * 获取用户信息
     *
     * @return
     */
    public static UserInfo getUserInfo() {
        return getObject(PK_USER_INFO, UserInfo.class);
    }


    /**
     * 存储用户Session
     *
     * @param session
     */
    public static void saveSession(String session) {
        // The session is written first. Then an empty or null session, both of which
        // TextUtils.isEmpty accepts, also removes the stored head picture.
        putString(PK_SESSION, session);
        if(TextUtils.isEmpty(session)){
            remove(PK_HEAD_PIC);
        }
    }

    /**
     * 获取用户saveSession
     *
     * @return
     */
    public static String getSession() {
        // Empty string when absent, the same value that saveSession with an empty string stores.
        return getString(PK_SESSION, "");
    }

    /**
     * 存储是否登录
     *
     * @param isLogin 是否登录
     */
    public static void saveIsLogin(boolean isLogin) {
        putBoolean(PK_IS_LOGIN, isLogin);
    }

    /**
     * 存储rsaPrivateKey
     *
     * @param rsaPrivateKey
     */
    public static void saveRsaPrivateKey(String rsaPrivateKey) {
        // Stored as the given string and read back with an empty default, like the public key
        // below.
        putString(PK_RSAPRIVATEKEY, rsaPrivateKey);
    }

    /**
     * 获取rcaPrivateKey
     *
     * @return
     */

    public static String getRsaPrivateKey() {
        return getString(PK_RSAPRIVATEKEY, "");
    }

    /**
     * 存储rsaPublicKey
     *
     * @param rsaPublicKey
     */
    public static void saveRsaPublicKey(String rsaPublicKey) {
        putString(PK_RSAPUBLICKEY, rsaPublicKey);
    }

    /**
     * 获取rsaPublicKey
     *
     * @return
     */

    public static String getRsaPublicKey() {
        return getString(PK_RSAPUBLICKEY, "");
    }


    /**
     * 存储bicycleNo
     *
     * @param bicycleNo
     */
    public static void saveBicycleNo(String bicycleNo) {
        // Cleared by removeUserData together with the identity fields.
        putString(PK_RENT_BICYCLE_NO, bicycleNo);
    }

    /**
     * 获取getBicycleNo
     *
     * @return
     */

    public static String getBicycleNo() {
        return getString(PK_RENT_BICYCLE_NO, "");
    }


    /**
     * 存储tradeAmount
     *
     * @param tradeAmount
     */
    public static void saveTradeAmount(String tradeAmount) {
        // tradeAmount, pushBalance and pushTerm are cleared together by removePushBillData.
        putString(PK_TRADE_AMOUNT, tradeAmount);
    }

    /**
     * 获取tradeAmount
     *
     * @return
     */

    public static String getTradeAmount() {
        return getString(PK_TRADE_AMOUNT, "");
    }

    /**
     * 存储pushBalance
     *
     * @param pushBalance
     */
    public static void savePushBalance(String pushBalance) {
        putString(PK_PUSH_BALANCE, pushBalance);
    }

    /**
     * 获取pushBalance
     *
     * @return
     */

    public static String getPushBalance() {
        return getString(PK_PUSH_BALANCE, "");
    }


    /**
     * 存储pushTerm
     *
     * @param pushTerm
     */
    public static void savePushTerm(int pushTerm) {
        putInt(PK_PUSH_TERM, pushTerm);
    }

    /**
     * 获取pushTerm
     *
     * @return
     */

    public static int getPushTerm() {
        // 0 when absent, which is also what it reads after removePushBillData.
        return getInt(PK_PUSH_TERM, 0);
    }

    public static void removePushBillData(){
        // Removes only the three push-bill keys; the value under PK_USER_BALANCE is kept.
        remove(PK_TRADE_AMOUNT);
        remove(PK_PUSH_BALANCE);
        remove(PK_PUSH_TERM);
    }


    /**
     * 存储userBalance
     *
     * @param userBalance
     */
    public static void saveUserBalance(String userBalance) {
        putString(PK_USER_BALANCE, userBalance);
    }

    /**
     * 获取userBalance
     *
     * @return
     */

    public static String getUserBalance() {
        // Empty string when no balance has been saved, so callers that parse it as a number must
        // handle that case.
        return getString(PK_USER_BALANCE, "");
    }


    /**
     * 存储userPhoneNum
     *
     * @param userPhoneNum
     */
    public static void saveUserPhoneNum(String userPhoneNum) {
        putString(PK_USER_PHONE, userPhoneNum);
    }

    /**
     * 存储realName
     *
     * @param realName
     */
    public static void saveRealName(String realName) {
         putString(PK_REALNAME, realName);
    }

    /**
     * 获取realName
     *
     * @return
     */

    public static String getRealName() {
        return getString(PK_REALNAME, "");
    }


    /**
     * 存储userPayCode
     *
     * @param userPayCode
     */
    public static void saveUserPayCode(int userPayCode) {
        // Stored as an int and read back with default 0.
        putInt(PK_USER_PAY_CODE, userPayCode);
    }

    /**
     * 获取userPayCode
     *
     * @return
     */

    public static int getUserPayCode() {
        return getInt(PK_USER_PAY_CODE, 0);
    }

    /**
     * 存储IDCard
     *
     * @param IDCard
     */
    public static void saveIDCard(String IDCard) {
        putString(PK_IDCARD, IDCard);
    }

    /**
     * 存储认证状态
     *
     * @param state
     */
    public static void saveCertificationState(boolean state) {
        putBoolean(PK_CERTIFICATION, state);
    }

    /**
     * 获取认证状态
     *
     * @return
     */

    public static boolean getCertificationState() {
        // Defaults to false, so a missing entry reads as not certified.
        return getBoolean(PK_CERTIFICATION, false);
    }


    /**
     * 获取IDCard
     *
     * @return
     */

    public static String getIDCard() {
        return getString(PK_IDCARD, "");
    }


    /**
     * 存储Password
     *
     * @param password
     */
    public static void savePassword(String password) {
        // Kept as the given string under a private key; getPassword returns an empty string when
        // absent.
        putString(PK_USER_PASSWORD, password);
    }


    /**
     * 获取userPhoneNum
     *
     * @return
     */

    public static String getUserPhoneNum() {
        // The phone number is not removed by removeUserData, so it survives that call.
        return getString(PK_USER_PHONE, "");
    }


    /**
     * 获取password
     *
     * @return
     */

    public static String getPassword() {
        return getString(PK_USER_PASSWORD, "");
    }

    /**
     * 存储headPic
     *
     * @param headPic
     */
    public static void saveHeadPic(String headPic) {
        // Removed both by removeUserData and by saving an empty session.
        putString(PK_HEAD_PIC, headPic);
    }


    /**
     * 获取headPic
     *
     * @return
     */

    public static String getHeadPic() {
        return getString(PK_HEAD_PIC, "");
    }


    public static void removeUserData() {
        // Removes the ID card, rented bicycle number, certification flag, real name, head picture
        // and user info. The session, phone number, password, balance, client id and RSA keys are
        // left in place.
        remove(PK_IDCARD);
        remove(PK_RENT_BICYCLE_NO);
        remove(PK_CERTIFICATION);
        remove(PK_REALNAME);
        remove(PK_HEAD_PIC);
        remove(PK_USER_INFO);
    }




}
