/*
 * Takes all paging, refresh and presenter handling from its parent and overrides only initList.
 */
package com.galnenia.bicyclerental2.feature.user.suggestionfeedback;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.galnenia.bicyclerental2.data.user.SuggestionFeedbackAdapter;
import com.galnenia.bicyclerental2.data.user.bean.SuggestionFeedbackBean;

import java.util.List;

/**
 * 反馈回复：同 SuggestionFeedBackCopyActivity，但每条只显示第一条客服回复（vlayout 列表，SuggestionFeedbackAdapter）
 */
public class SuggestionFeedBackActivity extends SuggestionFeedBackCopyActivity {

    /**
     * Opens this subclass; the parent's own actionStart opens SuggestionFeedBackCopyActivity.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SuggestionFeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected RecyclerView.Adapter<?> initList(List<SuggestionFeedbackBean> feedbackBeans) {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        mRvSuggestionFeedback.setLayoutManager(virtualLayoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        SuggestionFeedbackAdapter suggestionFeedbackAdapter = new SuggestionFeedbackAdapter(new LinearLayoutHelper(), mContext, feedbackBeans);
        delegateAdapter.addAdapter(suggestionFeedbackAdapter);
        mRvSuggestionFeedback.setAdapter(delegateAdapter);
        // Returns the inner SuggestionFeedbackAdapter rather than the DelegateAdapter, so the
        // parent's notifyDataSetChanged goes to the sub-adapter.
        return suggestionFeedbackAdapter;
    }
}
