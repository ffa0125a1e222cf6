/*
 * Pairs the callbacks the presenter reports to with the single presenter action; the activity
 * implements View and NameAuthenticatePresenter implements Presenter.
 */
package com.galnenia.bicyclerental2.feature.user.nameauthentication;

import com.garterex.right_core.mvp.BaseView;

public interface NameAuthenticateContract {
    interface View extends BaseView {
        void showNameAuthenticateSuccess();
        void showNameAuthenticateFailure(String errorMsg);
    }
    interface Presenter{
        void nameAuthenticate(String session,String realName,String idcard);
    }
}
