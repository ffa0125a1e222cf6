/*
 * Declares the one status query the loading screen triggers and the two callbacks that report its
 * outcome.
 */
package com.galnenia.bicyclerental2.feature.rent.rentloading;

import com.garterex.right_core.mvp.BaseView;

public interface RentLoadingContract {
    interface View extends BaseView {
        void showUserStatusSuccess(String status);

        void showGetUserStatusFailure(String message);

    }

    interface Presenter {
        void getUserStatus();
    }
}
