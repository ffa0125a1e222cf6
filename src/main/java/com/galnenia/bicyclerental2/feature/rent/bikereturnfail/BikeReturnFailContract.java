package com.galnenia.bicyclerental2.feature.rent.bikereturnfail;

import com.garterex.right_core.mvp.BaseView;

import java.io.File;

public interface BikeReturnFailContract
{
    interface View extends BaseView
    {

        void showPostBikeReturnFailOnRentSuccess();

        void showPostBikeReturnFailOnRentFailure(String s);

        void showPostBikeReturnFailNoRentSuccess();

        void showPostBikeReturnFailNoRentFailure(String s);
    }

    interface Presenter
    {

        void postBikeReturnFailOnRent(String detailInfo, String sessionId, String mBikeNo, String s, File mCameraFile);

        void postBikeReturnFailNoRent(String sessionId, String mBikeNo, File cameraFile);
    }
}
