/*
 * Defines the contract between the rent screen and its presenter. The Presenter requests user
 * info, park or rent sites around a point, a location upload, an unlock, a rent, a version check
 * and temporary parking. The View receives each outcome through success or failure callbacks.
 */
package com.galnenia.bicyclerental2.feature.rent.business;

import com.amap.api.maps.model.LatLng;
import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.rent.bean.SiteBean;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;
import com.galnenia.bicyclerental2.data.user.bean.VersionResponse;

import java.util.List;

public interface RentContract {
    interface View extends BaseView {
        void showGetUserInfoSuccess(UserInfo userInfo);

        void showGetUserInfoFailure(String msg);

        /**
         * Success passes back the queried point together with the site list; an empty result has
         * its own callback with a message.
         */
        void showGetSitesSuccess(LatLng latLng, List<SiteBean> siteBeans);

        void showGetSitesFailure(String msg);

        void showGetSitesEmpty(String msg);

        /**
         * Unlock, rent and temporary-parking requests declare only failure callbacks in the View.
         */
        void showRequestUnlockFailure(String msg);

        void showRequestRentFailure(String msg);

        void showCheckVersionSuccess(VersionResponse versionBean);

        void showCheckVersionFailure(String msg);

        void showRequestTemporaryFailure(String msg);
    }

    interface Presenter {
        void getUserInfo();

        void getParkSites(LatLng latLng);

        void getRentSites(LatLng latLng);

        /**
         * Takes raw latitude and longitude values rather than a LatLng like the site queries.
         */
        void uploadLocation(double latitude, double longitude);

        void sendUnlockRequest(String bicycleNo);

        void sendRentRequest(String bicycleNo);

        void checkVersion();

        void requestTemporaryParking();
    }
}
