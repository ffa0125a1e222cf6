/*
 * Login MVP contract: the presenter takes phone and password, and the view answers with
 * loginSuccess or loginFailure(message).
 */
package com.galnenia.bicyclerental2.feature.user.login;

import com.garterex.right_core.mvp.BaseView;

public interface LoginContract {
    interface Presenter {
        void login(String phone, String pwd);
    }

    interface View extends BaseView {

        void loginSuccess();

        void loginFailure(String msg);
    }
}
