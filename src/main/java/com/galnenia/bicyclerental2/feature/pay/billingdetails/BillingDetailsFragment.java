/*
 * Shows one paged list of billing records, whose kind is fixed by the detailType argument. On
 * start it reads that argument, builds a single linear adapter over a shared list, and requests
 * page 1 as a refresh. Pull-to-refresh repeats that request, and load-more asks for the page after
 * mPageCount. Results arrive in showDetails, which replaces or appends records and keeps the
 * latest PageHelper for the next-page check. mPageCount advances only when a page arrives, so a
 * failed load-more asks for the same page again.
 */
package com.galnenia.bicyclerental2.feature.pay.billingdetails;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.garterex.right_core.widget.swiperefreshload.SwipeRefreshLoadLayout;
import com.galnenia.bicyclerental2.Config.BillingDetail;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseFragment;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.pay.bean.BillingDetailBean;
import com.galnenia.bicyclerental2.data.pay.bean.BillingDetailsAdapter;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.pay.DaggerPayComponent;
import com.galnenia.bicyclerental2.feature.pay.PayModule;

import java.util.ArrayList;
import java.util.List;

public class BillingDetailsFragment extends AppBaseFragment<BillingDetailsPresenter> implements BillingDetailsContract.View{
   @BindView(R.id.rv_billing_detail)
   RecyclerView rvBillingDetail;
   @BindView(R.id.srll_billing_detail)
   SwipeRefreshLoadLayout srllBillingDetail;
    @BindView(R.id.sl_billing_detail)
    StatusLayout slBillingDetail;
    private static final String DETAIL_TYPE="detailType";
    private String mDetailType;
    private List<BillingDetailBean> mBillingDetailBeans=new ArrayList<>();
    /**
     * Number of the last page shown; it starts at 1 and is reset to 1 on every refresh result.
     */
    private int mPageCount=1;
    private int mPageSize=15;
    private BillingDetailsAdapter mBillingDetailsAdapter;
    /**
     * Latest page metadata, null until the first page arrives, which blocks load-more until then.
     */
    private PageHelper mPageHelper;

    public static BillingDetailsFragment newInstance(String detailType) {
        BillingDetailsFragment fragment=new BillingDetailsFragment();
        Bundle bundle=new Bundle();
        bundle.putString(DETAIL_TYPE,detailType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // mPresenter must be injected before getDataByType runs, since every request goes through
        // it.
        DaggerPayComponent.builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_billing_details;
    }

    @Override
    protected void onInitFragment(Bundle savedInstanceState) {
        init();
        initListener();
        getDataByType(1,true);
    }

    private void init() {
        // Expected to be recharge, consumer or refund, as passed to newInstance.
        mDetailType = getArguments().getString(DETAIL_TYPE);
        VirtualLayoutManager virtualLayoutManager=new VirtualLayoutManager(mContext);
        rvBillingDetail.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvBillingDetail.setRecycledViewPool(viewPool);
        // Caps pooled views of view type 0 at ten.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter=new DelegateAdapter(virtualLayoutManager,true);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The adapter holds mBillingDetailBeans itself, so showDetails edits that list in place
        // and then notifies, instead of swapping in a new list.
        mBillingDetailsAdapter = new BillingDetailsAdapter(linearLayoutHelper, mContext, mBillingDetailBeans, mDetailType);
        delegateAdapter.addAdapter(mBillingDetailsAdapter);
        rvBillingDetail.setAdapter(delegateAdapter);
    }

    private void initListener() {
        srllBillingDetail.setListener(new SwipeRefreshLoadLayout.OnFreshListener() {
            @Override
            public void onRefresh() {
                getDataByType(1,true);
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPage 3, mPageCount is 1 after a refresh. Load-more then
                // requests page 2 and then page 3, and at 3 the check 3 >= 3 stops further
                // requests. The indicator must be finished here, since no request will do it.
                if (mPageHelper==null||mPageCount>=mPageHelper.getTotalPage()){
                    srllBillingDetail.onFinishFreshAndLoad();
                    Toast.makeText(mContext,"已经是最后一页了",Toast.LENGTH_SHORT).show();
                    return;
                }
                getDataByType(mPageCount+1,false);
            }
        });
    }

    private void getDataByType(int pageNum,boolean isRefresh) {


        // A type not matched by any case sends no request.
        switch (mDetailType){
            case BillingDetail.RECHARGE:
                // Charge records use type 1 and consumer records use type 2; refund records take
                // no type.
                mPresenter.getChargeDetails(String.valueOf(mPageSize),String.valueOf(pageNum),"1",isRefresh);
                break;
            case BillingDetail.CONSUMER:
                mPresenter.getConsumerDetails(String.valueOf(mPageSize),String.valueOf(pageNum),"2",isRefresh);
                break;
            case BillingDetail.REFUND:
                mPresenter.getRefundDetails(String.valueOf(mPageSize),String.valueOf(pageNum),isRefresh);
                break;
            default:
                break;
        }
    }


    @Override
    public void showDetails(PageHelper<BillingDetailBean> pageHelper,boolean isRefresh) {
        // Both the refresh and load-more indicators stop first, whichever kind of request
        // finished.
        srllBillingDetail.onFinishFreshAndLoad();
        slBillingDetail.showContent();
        this.mPageHelper=pageHelper;
        if (isRefresh){
            // A refresh result always stands for page 1, so the counter resets and the old records
            // are dropped.
            mPageCount=1;
            mBillingDetailBeans.clear();
            mBillingDetailBeans.addAll(mPageHelper.getList());
        }else {
            // An appended page bumps the counter by one, which matches the mPageCount + 1 page
            // that load-more requested.
            mPageCount++;
            mBillingDetailBeans.addAll(mPageHelper.getList());
        }

        mBillingDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDetailsFailure(String msg) {
        srllBillingDetail.onFinishFreshAndLoad();
        // The status layout shows the message over a status image; records already in
        // mBillingDetailBeans are not cleared.
        slBillingDetail.showEmptyData(R.drawable.status_unknow, msg);
    }

    @Override
    public void showEmptyData() {
        // Both overrides keep the base behaviour and also end the indicators, so a pending refresh
        // or load-more does not stay spinning.
        super.showEmptyData();
        srllBillingDetail.onFinishFreshAndLoad();
        slBillingDetail.showEmptyData();
    }

    @Override
    public void showError() {
        super.showError();
        srllBillingDetail.onFinishFreshAndLoad();
        slBillingDetail.showError();
    }
}
