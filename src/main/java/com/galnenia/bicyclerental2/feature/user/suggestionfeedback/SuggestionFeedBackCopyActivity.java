/*
 * Shows the user's feedback entries in a pull-to-refresh list that loads more pages on demand.
 * onInitActivity builds the list over mFeedbackBeans, installs the refresh listener and asks the
 * presenter for page 1; replies come back through showSuggestionFeedBackList or one of the failure
 * callbacks. mPageCount and mPageHelper carry the paging state between replies, and a subclass can
 * override initList to use another adapter.
 */
package com.galnenia.bicyclerental2.feature.user.suggestionfeedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.garterex.right_core.widget.swiperefreshload.SwipeRefreshLoadLayout;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.user.FeedbackAdapter;
import com.galnenia.bicyclerental2.data.user.bean.SuggestionFeedbackBean;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈回复：分页列出提交过的意见，每条下面列出全部客服回复，尚无回复时显示"客服处理中..."（FeedbackAdapter）
 */
public class SuggestionFeedBackCopyActivity extends AppBaseActivity<SuggestionFeedBackPresenter> implements SuggestionFeedBackContract.View {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_suggestion_feedback)
    RecyclerView mRvSuggestionFeedback;
    @BindView(R.id.srll_suggestion_feedback)
    SwipeRefreshLoadLayout mSrllSuggestionFeedback;
    @BindView(R.id.sl_suggestion_feedback)
    StatusLayout mSlSuggestionFeedback;

    /**
     * Handed to initList once; after that it is only cleared and appended to in place.
     */
    private List<SuggestionFeedbackBean> mFeedbackBeans = new ArrayList<>();
    private RecyclerView.Adapter<?> mFeedbackAdapter;
    //已显示的最后一页
    private int mPageCount = 1;
    private int mPageSize = 15;
    /**
     * Holds the page info from the latest successful reply. It is null until the first one, and
     * load-more is refused while it is null.
     */
    private PageHelper mPageHelper;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SuggestionFeedBackCopyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion_feed_back;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        mFeedbackAdapter = initList(mFeedbackBeans);
        initListener();
        // The first load counts as a refresh, so its reply resets the page count and the list.
        getData(1, true);
    }

    /**
     * 设置列表，返回数据变化时要通知的适配器
     */
    protected RecyclerView.Adapter<?> initList(List<SuggestionFeedbackBean> feedbackBeans) {
        mRvSuggestionFeedback.setLayoutManager(new LinearLayoutManager(mContext));
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter(mContext, feedbackBeans);
        mRvSuggestionFeedback.setAdapter(feedbackAdapter);
        return feedbackAdapter;
    }

    private void initListener() {
        mSrllSuggestionFeedback.setListener(new SwipeRefreshLoadLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                getData(1, true);
            }

            @Override
            public void onLoadMore() {
                // For example, with totalPage 3 and pages 1 and 2 shown, mPageCount is 2, so page
                // 3 is requested. Once it arrives mPageCount becomes 3, and the next pull shows
                // the last-page toast.
                if (mPageHelper == null || mPageCount >= mPageHelper.getTotalPage()) {
                    mSrllSuggestionFeedback.onFinishFreshAndLoad();
                    Toast.makeText(mContext, "已经是最后一页了", Toast.LENGTH_SHORT).show();
                    return;
                }
                // mPageCount is raised only when the reply arrives, so after a failed load the
                // next pull asks for the same page again.
                getData(mPageCount + 1, false);
            }
        });
    }

    private void getData(int pageNum, boolean isRefresh) {
        mPresenter.getSuggestionFeedBackList(String.valueOf(mPageSize), String.valueOf(pageNum), isRefresh);
    }

    @Override
    public void showSuggestionFeedBackList(PageHelper<SuggestionFeedbackBean> pageHelper, boolean isRefresh) {
        // Both spinners are stopped whether the call was a refresh or a load-more.
        mSrllSuggestionFeedback.onFinishFreshAndLoad();
        mSlSuggestionFeedback.showContent();
        mPageHelper = pageHelper;
        if (isRefresh) {
            mPageCount = 1;
            mFeedbackBeans.clear();
        } else {
            // Pairs with the request for mPageCount + 1 in onLoadMore.
            mPageCount++;
        }
        mFeedbackBeans.addAll(pageHelper.getList());
        mFeedbackAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSuggestionFeedBackFailure(String msg) {
        mSrllSuggestionFeedback.onFinishFreshAndLoad();
        // Switches the status layout to its empty-data state, with the server's message.
        mSlSuggestionFeedback.showEmptyData(R.drawable.status_unknow, msg);
    }

    @Override
    public void showEmptyData() {
        // Base handling runs first; then the spinner stops and the status layout shows its empty
        // state.
        super.showEmptyData();
        mSrllSuggestionFeedback.onFinishFreshAndLoad();
        mSlSuggestionFeedback.showEmptyData();
    }

    @Override
    public void showError() {
        super.showError();
        mSrllSuggestionFeedback.onFinishFreshAndLoad();
        mSlSuggestionFeedback.showError();
    }

    /**
     * Bound by id to left_tv; it only closes the screen.
     */
    @OnClick(R.id.left_tv)
    public void onViewClicked(View view) {
        finish();
    }
}
