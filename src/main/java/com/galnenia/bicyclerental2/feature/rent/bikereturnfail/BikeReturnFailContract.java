/*
 * Declares the reporting flow for a failed bike return. The presenter offers a post with a rental
 * and one without, and only the former carries a description and rent id. The view has matching
 * success and failure callbacks for each.
 */
package com.galnenia.bicyclerental2.feature.rent.bikereturnfail;

import com.garterex.right_core.mvp.BaseView;

import java.io.File;

public interface BikeReturnFailContract
{
    interface View extends BaseView
    {

        void showPostBikeReturnFailOnRentSuccess();

        void showPostBikeReturnFailOnRentFailure(String msg);

        void showPostBikeReturnFailNoRentSuccess();

        void showPostBikeReturnFailNoRentFailure(String msg);
    }

    interface Presenter
    {

        void postBikeReturnFailOnRent(String detailInfo, String sessionId, String bikeNo, String rentId, File cameraFile);

        void postBikeReturnFailNoRent(String sessionId, String bikeNo, File cameraFile);
    }
}
