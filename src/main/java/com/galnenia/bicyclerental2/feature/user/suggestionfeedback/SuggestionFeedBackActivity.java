package com.galnenia.bicyclerental2.feature.user.suggestionfeedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.garterex.right_core.widget.swiperefreshload.SwipeRefreshLoadLayout;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.user.SuggestionFeedbackAdapter;
import com.galnenia.bicyclerental2.data.user.bean.SuggestionFeedbackBean;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈回复：分页列出提交过的意见，每条只显示第一条客服回复（vlayout 列表，SuggestionFeedbackAdapter）
 */
public class SuggestionFeedBackActivity extends AppBaseActivity<SuggestionFeedBackPresenter> implements SuggestionFeedBackContract.View {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_suggestion_feedback)
    RecyclerView mRvSuggestionFeedback;
    @BindView(R.id.srll_suggestion_feedback)
    SwipeRefreshLoadLayout mSrllSuggestionFeedback;
    @BindView(R.id.sl_suggestion_feedback)
    StatusLayout mSlSuggestionFeedback;

    private List<SuggestionFeedbackBean> mFeedbackBeans = new ArrayList<>();
    private SuggestionFeedbackAdapter mSuggestionFeedbackAdapter;
    //已显示的最后一页
    private int mPageCount = 1;
    private int mPageSize = 15;
    private PageHelper mPageHelper;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, SuggestionFeedBackActivity.class);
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
        init();
        initListener();
        getData(1, true);
    }

    private void init() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        mRvSuggestionFeedback.setLayoutManager(virtualLayoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mSuggestionFeedbackAdapter = new SuggestionFeedbackAdapter(new LinearLayoutHelper(), mContext, mFeedbackBeans);
        delegateAdapter.addAdapter(mSuggestionFeedbackAdapter);
        mRvSuggestionFeedback.setAdapter(delegateAdapter);
    }

    private void initListener() {
        mSrllSuggestionFeedback.setListener(new SwipeRefreshLoadLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                getData(1, true);
            }

            @Override
            public void onLoadMore() {
                if (mPageHelper == null || mPageCount >= mPageHelper.getTotalPage()) {
                    mSrllSuggestionFeedback.onFinishFreshAndLoad();
                    Toast.makeText(mContext, "已经是最后一页了", Toast.LENGTH_SHORT).show();
                    return;
                }
                getData(mPageCount + 1, false);
            }
        });
    }

    private void getData(int pageNum, boolean isRefresh) {
        mPresenter.getSuggestionFeedBackList(String.valueOf(mPageSize), String.valueOf(pageNum), isRefresh);
    }

    @Override
    public void showSuggestionFeedBackList(PageHelper<SuggestionFeedbackBean> pageHelper, boolean isRefresh) {
        mSrllSuggestionFeedback.onFinishFreshAndLoad();
        mSlSuggestionFeedback.showContent();
        mPageHelper = pageHelper;
        if (isRefresh) {
            mPageCount = 1;
            mFeedbackBeans.clear();
        } else {
            mPageCount++;
        }
        mFeedbackBeans.addAll(pageHelper.getList());
        mSuggestionFeedbackAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSuggestionFeedBackFailure(String msg) {
        mSrllSuggestionFeedback.onFinishFreshAndLoad();
        mSlSuggestionFeedback.showEmptyData(R.drawable.status_unknow, msg);
    }

    @Override
    public void showEmptyData() {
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

    @OnClick(R.id.left_tv)
    public void onViewClicked(View view) {
        finish();
    }
}
