/*
 * Groups app-wide constants in nested holders: the server base URL and update endpoint, push
 * message type codes, rental status codes, billing type strings, avatar size, H5 page URLs with
 * their request codes, payment values and notification channel ids. Nothing here holds state;
 * other code reads the values directly, and PublicBicycleApplication uses BASE_URL for its HTTP
 * module and ChannelCons for its notification channels.
 */
package com.galnenia.bicyclerental2;

public class Config {
    public static final String BASE_URL = "https://app2.bikeshare.example/";
    /**
     * Distinct from PushType.TOKEN_EXPIRED (4); refer to each through its enclosing class so the
     * two values are not mixed up.
     */
    public static final int TOKEN_EXPIRED = -99;

    public static class Constant {
        //软件更新相关
    public static final String VERSION_URL = BASE_URL + "version/mobileApp/newVersion?data=";
    /**
     * Both update choices map onto VersionData, so CHOOSE_UPDATE is 1 and FORCE_UPDATE is 2, the
     * same numbers as UPDATE_SELECTED and UPDATE_FORCE.
     */
    public static final int CHOOSE_UPDATE = VersionData.APP_UPDATE; //选择更新
    public static final int FORCE_UPDATE = VersionData.MAINTAIN_UPDATE; //强制更新

    //输入框最大长度
    public static final int INPUT_MAX_LENGTH = 92;
    }
    public interface VersionData {
        /**
         * 是否强制更新
         */
        int UPDATE_SELECTED = 1;
        int UPDATE_FORCE = 2;
        int APP_UPDATE = 1;
        int MAINTAIN_UPDATE = 2;
    }

    /**
     * Values are sparse (3, 4, 7, 9, 20 to 22, 98, 99 and -1000), so they suit equality checks or
     * a switch, not array indexes.
     */
    public static class PushType {
        //强制退出登录
        public static final int TOKEN_EXPIRED = 4;
        //车还成功
        public static final int RETURN_SUCCESS = 3;
        //租车成功
        public static final int RENT_SUCCESS = 7;
        //租车失败
        public static final int RENT_FAILURE = 9;

        public static final int RENT_MORE_THAN_ONE_HOUR = 99;

        public static final int TEMPORARY_TIME_TIPS = 98;
        //临时开锁三个提示
        public static final int TEMPORARY_HAS_SEND_REQUEST = 20;
        public static final int TEMPORARY_SUCCESS = 21;
        public static final int TEMPORARY_OPEN_LOCK_SUCCESS = 22;

        public static final int UNLOCK_FAILURE = -1000;
    }

    public static class UserRentStatus {
        public static final int FOR_RENT = 1;
        public static final int IN_RENT = 2;
        public static final int TEMPORARY = 8;
        public static final int BIKE_ERROR = 5;

    }

    public static class BillingDetail {
        public static final String CONSUMER = "consumer";
        public static final String REFUND = "refund";
        public static final String RECHARGE = "recharge";
    }

    public static class HeadPic{
        public static final int HEAD_PIC_WIDTH = 480;
        public static final int HEAD_PIC_HEIGHT = 480;

    }

    public static class H5Request{
        //用户使用說明
        public static final String USER_GUIDE_URL = "https://h5.bikeshare.example/html/help/";
        //車租金協議
        public static final String RENT_PROTOCOL_URL = "https://h5.bikeshare.example/html/bikeuserAgree.html";
        //車充值協議
        public static final String RECHARGE_PROTOCOL_URL = "https://h5.bikeshare.example/html/bikerechargeAgree.html";


        /**
         * Request codes 1 to 3 pair in order with the three URL constants above, and QUERY_ORDER
         * pairs with QUERY_ORDER_URL.
         */
        public static final int USER_GUIDE = 1;
        public static final int RENT_PROTOCOL = 2;
        public static final int RECHARGE_PROTOCOL = 3;

        //查询订单使用说明
        public static final String QUERY_ORDER_URL = "https://h5.bikeshare.example/html/help/yajinyuchefei/orderyajin.html";
        public static final int QUERY_ORDER = 4;

        public static final int USE_BIKE_PROTOCOL = 5;
    }

    public static class Pay{
        /**
         * Kept as a String, so any arithmetic on the deposit needs parsing first.
         */
        public static final String DEPOSIT = "200";
        public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    }

    public interface ChannelCons {
        String GROUP_1 = "group_001";
        String Ride_Msg = "Ride_Msg";
        String User_Info = "User_Info";
        String Bill_Msg = "Bill_Msg";
    }

}
