/*
 * Pairs the bind-bus-card screen with its presenter: the presenter takes the four form values and
 * answers through the view's success or failure callback.
 */
package com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard;

import com.garterex.right_core.mvp.BaseView;

public interface BindBusCardContract {

    interface View extends BaseView {

        void showBindBusCardSuccess();

        void showBindBusCardFailure(String error);

    }

    interface Presenter {

        void bindBusCard(String bus_card_no, String name, String id_card, String phone);

    }
}
