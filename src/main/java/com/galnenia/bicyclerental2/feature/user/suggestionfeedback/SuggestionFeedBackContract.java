/*
 * Declares the paged reply-list exchange. The view asks for a page by size and number, both as
 * strings, and gets back either the page with the isRefresh flag it sent, or a failure message.
 */
package com.galnenia.bicyclerental2.feature.user.suggestionfeedback;

import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.user.bean.SuggestionFeedbackBean;

/**
 * 意见反馈回复列表的约定类：按页请求骑行者提交过的意见及客服回复
 */
public interface SuggestionFeedBackContract {
    interface View extends BaseView {
        void showSuggestionFeedBackList(PageHelper<SuggestionFeedbackBean> pageHelper, boolean isRefresh);

        void showSuggestionFeedBackFailure(String msg);
    }

    interface Presenter {
        void getSuggestionFeedBackList(String pageSize, String pageNum, boolean isRefresh);
    }
}
