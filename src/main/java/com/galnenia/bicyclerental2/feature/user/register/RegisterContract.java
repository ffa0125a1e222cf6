/*
 * Pairs the register presenter's two requests with the five view callbacks through which
 * RegisterPresenter reports outcomes back to RegisterActivity.
 */
package com.galnenia.bicyclerental2.feature.user.register;

import com.garterex.right_core.mvp.BaseView;

public interface RegisterContract {
    interface Presenter {
        void getVerifyCode(String phone);

        void register(String phone, String password, String verifyCode);
    }

    interface View extends BaseView {
        void showSendVerifyCodeSuccess();

        void showSendVerifyCodeFailure(String msg);

        void showSendVerifyTooMuch();

        void registerSuccess();

        void registerFailure(String msg);
    }
}
