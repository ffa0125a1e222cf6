/*
 * Defines how the profile screen and its presenter talk: the presenter receives an image file to
 * upload, and each upload ends in one of the view's two callbacks.
 */
package com.galnenia.bicyclerental2.feature.user.personaldata;

import com.garterex.right_core.mvp.BaseView;

import java.io.File;

public interface PersonalDataContract {

    interface View extends BaseView{
        void showUpLoadHeadPortraitsSuccess();

        void showUpLoadHeadPortraitsFailure(String errorMsg);
    }

    interface Presenter {
        /**
         * 上传头像
         */
        void upLoadHeadPortraits(File imgFile);
    }
}
