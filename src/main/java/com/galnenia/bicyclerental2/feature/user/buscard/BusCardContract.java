/*
 * Defines the bus card screen's two sides: the presenter's single fetch call, and the three
 * outcomes the view renders, which are card present, no card, and failure with a message.
 */
package com.galnenia.bicyclerental2.feature.user.buscard;

import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.user.bean.BusCardResponse;

public interface BusCardContract {
    interface View extends BaseView {
        void showGetBusCardSuccess(BusCardResponse entity);

        void showEmptyBusCard();

        void showGetBusCardFailure(String msg);
    }

    interface Presenter {
        void getBusCard();
    }
}
