/*
 * Pairs the wallet screen's view callbacks with the presenter requests that trigger them.
 * getUserInfo answers through the user-info success or failure method, and returnForegift through
 * the deposit-return pair; showError comes from BaseView.
 */
package com.galnenia.bicyclerental2.feature.user.mywallet;

import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;

public interface MyWalletContract {
    interface View extends BaseView {
        /**
         * 显示获取用户信息。
         * @param userInfo
         */
        void showGetUserInfoSuccess(UserInfo userInfo);

        /**
         * 获取用户信息失败
         * @param msg
         */
        void showGetUserInfoFailure(String msg);

        /**
         * 还押金成功。
         */
        void showReturnForegiftSuccess();
        /**
         * 还押金失败
         * @param msg
         */
        void showReturnForegiftFailure(String msg);
    }

    interface Presenter {
        /**
         * 获取用户信息。
         */
        void getUserInfo();

        /**
         * 退押金。
         */
        void returnForegift();
    }
}
