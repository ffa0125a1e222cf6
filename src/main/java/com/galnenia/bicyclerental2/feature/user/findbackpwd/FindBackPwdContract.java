/*
 * Pairs the password-reset screen with its presenter: the presenter sends a code or resets the
 * password, and reports each outcome back through one View callback.
 */
package com.galnenia.bicyclerental2.feature.user.findbackpwd;

import com.garterex.right_core.mvp.BaseView;

public interface FindBackPwdContract {
    interface Presenter {
        void getVerifyCode(String phone);

        void findBackPwd(String phone, String password, String verifyCode);
    }

    interface View extends BaseView {
        void showSendVerifyCodeSuccess();

        void showSendVerifyCodeFailure(String msg);

        void showSendVerifyTooMuch();

        void findBackPwdSuccess();

        void findBackPwdFailure(String msg);
    }
}
