/*
 * Pairs each request on Presenter with a success and a failure callback on View: getUserDetails
 * answers through the user-details pair and getHeadPortraits through the head-portrait pair.
 */
package com.galnenia.bicyclerental2.feature.user.mycenter;

import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.user.bean.HeadPortraitsResponse;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;

public interface MyCenterContract {
    interface View extends BaseView {
        void showGetUserDetailsSuccess(UserInfo userInfo);
        void showGetUserDetailsFailure(String message);
        void showGetHeadPortraitsSuccess(HeadPortraitsResponse response);
        void showGetHeadPortraitsFailure(String message);
    }

    interface Presenter{
        void getUserDetails();
        void getHeadPortraits();
    }
}
