/*
 * Pairs a View with two outcome callbacks for addReturnOverDue with a Presenter that takes the
 * session, order code, pay channel and file in one call.
 */
package com.galnenia.bicyclerental2.feature.user.customerservice;

import com.garterex.right_core.mvp.BaseView;

import java.io.File;

public interface CustomerServiceContract {
    interface View extends BaseView {
        void showAddReturnOverDueSuccess();

        void showAddReturnOverDueFailure(String msg);
    }

    interface Presenter {
        void addReturnOverDue(String sessionId, String orderCode, String payChannel, File file);
    }
}
