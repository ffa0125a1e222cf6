/*
 * Declares a manual-unlock view with nothing beyond BaseView, and a presenter taking a site and a
 * bike number.
 */
package com.galnenia.bicyclerental2.feature.rent.manualunlock;

import com.garterex.right_core.mvp.BaseView;

public interface ManualUnLockContract {
    interface View extends BaseView {
    }

    interface Presenter {
        void unLock(String site, String bikeNO);
    }
}
