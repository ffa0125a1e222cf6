/*
 * Shows the rider's trip screen: totals for distance, time and charge at the top, and a paged,
 * pull-to-refresh list of rides below. On start it asks TravelRoutePresenter for the totals and
 * for page 1. The presenter answers through the TravelRouteContract.View callbacks, which fill the
 * text views or add to mBicycleRouteList. mBicycleRouteList, mPageCount and mPageHelper form the
 * paging state: a refresh resets them to page 1, and a load-more asks for mPageCount + 1 only
 * while pages remain. Each list callback first ends the swipe layout's refresh or load animation.
 */
package com.galnenia.bicyclerental2.feature.user.travelroute;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.garterex.right_core.widget.swiperefreshload.SwipeRefreshLoadLayout;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.user.BicycleRouteAdapter;
import com.galnenia.bicyclerental2.data.user.bean.BicycleRouteResp;
import com.galnenia.bicyclerental2.data.user.bean.TotalRouteResponse;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的行程：顶部为累计骑行里程/时间/费用，下面分页列出每次骑行记录
 */
public class TravelRouteActivity extends AppBaseActivity<TravelRoutePresenter> implements TravelRouteContract.View {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_total_distance)
    TextView mTvTotalDistance;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.tv_total_expense)
    TextView mTvTotalExpense;
    @BindView(R.id.rv_travel_route)
    RecyclerView mRvTravelRoute;
    @BindView(R.id.srll_travel_route)
    SwipeRefreshLoadLayout mSrllTravelRoute;
    @BindView(R.id.sl_travel_route)
    StatusLayout mSlTravelRoute;

    /**
     * This list is handed to the adapter in init(). showBicycleRoute changes this same list object
     * in place and then calls notifyDataSetChanged. mPageCount starts at 1 and is compared with
     * getTotalPage() in onLoadMore.
     */
    private List<BicycleRouteResp> mBicycleRouteList = new ArrayList<>();
    private BicycleRouteAdapter mBicycleRouteAdapter;
    //已显示的最后一页
    private int mPageCount = 1;
    /**
     * The number of rows asked for per request, sent as the text 15 by getData.
     */
    private int mPageSize = 15;
    /**
     * Paging info of the latest successful page. It is null until the first page arrives, and
     * while it is null onLoadMore refuses to load more.
     */
    private PageHelper mPageHelper;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, TravelRouteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_route;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    /**
     * init() runs before the first request so the adapter exists when results come back. The
     * totals and page 1 are requested independently, each with its own callbacks.
     */
    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        init();
        initListener();
        mPresenter.getTotalRoute();
        getData(1, true);
    }

    /**
     * Sets up the RecyclerView with vlayout: a single LinearLayoutHelper section inside a
     * DelegateAdapter, backed by mBicycleRouteList.
     */
    private void init() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        mRvTravelRoute.setLayoutManager(virtualLayoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mBicycleRouteAdapter = new BicycleRouteAdapter(new LinearLayoutHelper(), mContext, mBicycleRouteList);
        delegateAdapter.addAdapter(mBicycleRouteAdapter);
        mRvTravelRoute.setAdapter(delegateAdapter);
    }

    private void initListener() {
        mSrllTravelRoute.setListener(new SwipeRefreshLoadLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                getData(1, true);
            }

            @Override
            public void onLoadMore() {
                // Example: with getTotalPage() 3 and mPageCount 3, no request is sent and the
                // toast says this is the last page; with mPageCount 2, page 3 is requested. The
                // indicator is ended here because no callback will end it.
                if (mPageHelper == null || mPageCount >= mPageHelper.getTotalPage()) {
                    mSrllTravelRoute.onFinishFreshAndLoad();
                    Toast.makeText(mContext, "已经是最后一页了", Toast.LENGTH_SHORT).show();
                    return;
                }
                // mPageCount is not advanced here but only in showBicycleRoute, so a failed
                // load-more asks for the same page again next time.
                getData(mPageCount + 1, false);
            }
        });
    }

    private void getData(int pageNum, boolean isRefresh) {
        mPresenter.getAllBicycleRoute(String.valueOf(mPageSize), String.valueOf(pageNum), isRefresh);
    }

    @Override
    public void showGetTotalRouteSuccess(TotalRouteResponse totalRoute) {
        // The pattern 0.00 always prints two decimals with at least one integer digit, so 0.5
        // becomes 0.50.
        DecimalFormat format = new DecimalFormat("0.00");
        //里程以米为单位，显示为公里
        mTvTotalDistance.setText(format.format(totalRoute.getDistanceSum() / 1000));
        mTvTotalTime.setText(String.valueOf(totalRoute.getTimeSum()));
        mTvTotalExpense.setText(format.format(totalRoute.getChargeSum()));
    }

    @Override
    public void showGetTotalRouteFailure(String msg) {
        ToastUtils.show(mContext, msg);
    }

    /**
     * On refresh the list is emptied and mPageCount is reset to 1 before rows are added. Otherwise
     * the new rows are appended and mPageCount moves on, for example from 2 to 3 after page 3
     * arrives.
     */
    @Override
    public void showBicycleRoute(PageHelper<BicycleRouteResp> pageHelper, boolean isRefresh) {
        mSrllTravelRoute.onFinishFreshAndLoad();
        mSlTravelRoute.showContent();
        mPageHelper = pageHelper;
        if (isRefresh) {
            mPageCount = 1;
            mBicycleRouteList.clear();
        } else {
            mPageCount++;
        }
        mBicycleRouteList.addAll(pageHelper.getList());
        mBicycleRouteAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBicycleRouteFailure(String msg) {
        mSrllTravelRoute.onFinishFreshAndLoad();
        mSlTravelRoute.showEmptyData(R.drawable.status_unknow, msg);
    }

    /**
     * Called when the presenter gets a null page or a total count of 0. Besides the base handling,
     * it ends the swipe animation and switches the status layout to its empty view.
     */
    @Override
    public void showEmptyData() {
        super.showEmptyData();
        mSrllTravelRoute.onFinishFreshAndLoad();
        mSlTravelRoute.showEmptyData();
    }

    @Override
    public void showError() {
        super.showError();
        mSrllTravelRoute.onFinishFreshAndLoad();
        mSlTravelRoute.showError();
    }

    /**
     * The title bar's left text closes the screen.
     */
    @OnClick(R.id.left_tv)
    public void onViewClicked(View view) {
        finish();
    }
}
