/*
 * Pairs the scan unlock screen's view callbacks, a success notice and a message result, with the
 * presenter call that takes a card number and a car number.
 */
package com.galnenia.bicyclerental2.feature.rent.scanunlock;

import com.garterex.right_core.mvp.BaseView;

public interface ScanUnLockContract {
    interface View extends BaseView {
        void showSuccess();

        void showResult(String msg);

    }

    interface Presenter {
        void scanUnlock(String cardNo, String car_num);
    }
}
