/*
 * Pairs the settings screen's callbacks with the presenter actions that trigger them. Each
 * presenter method answers through one or two view methods, e.g. logout through showLogoutSuccess
 * or showLogoutFailure.
 */
package com.galnenia.bicyclerental2.feature.user.setting;

import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.user.bean.VersionResponse;

public interface SettingContract {
    interface View extends BaseView {
        void showLogoutSuccess();

        void showLogoutFailure(String msg);

        void clearCacheSuccess();

        /**
         * size is in megabytes and already rounded down to 0 below 0.01.
         */
        void displayCacheSize(double size);

        void showCheckVersionSuccess(VersionResponse response);

        void showCheckVersionFailure(String msg);
    }

    interface Presenter {

        void logout();

        void clearCache();

        void calculateCache();

        void checkVersion();

    }
}
