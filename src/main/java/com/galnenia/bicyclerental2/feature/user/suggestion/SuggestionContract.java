/*
 * Pairs the feedback screen's callbacks with the presenter's single upload call, so the activity
 * and the presenter each depend only on the other's interface.
 */
package com.galnenia.bicyclerental2.feature.user.suggestion;

import com.garterex.right_core.mvp.BaseView;

public interface SuggestionContract {

    interface View extends BaseView{
        void showUpLoadSuggestionSuccess();
        void showUpLoadSuggestionFailure(String msg);
    }

    interface Presenter {
        void upLoadSuggestion(String content, String session);
    }
}
