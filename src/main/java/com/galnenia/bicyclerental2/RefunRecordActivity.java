/*
 * Shows the user's refund records in a pull-to-refresh list that requests ten records per page
 * from the queryRefundRecords service. page is the shared cursor: a pull-down clears the adapter
 * and resets it to 1, load-more increments it, and both then call initData. initData sends the
 * request, and its callback appends the parsed page. The callback also decides whether the
 * empty-state layout shows and when the list reports that nothing more can load. setStatusData
 * turns a record's finishType into a status text and, for refused refunds, a rejection reason.
 */
package com.galnenia.bicyclerental2;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.galnenia.adapter.RefunRecordAdapter;
import com.galnenia.base.BaseActivity;
import com.galnenia.bean.DataCallBack;
import com.galnenia.bean.RefunBean;
import com.galnenia.webservice.AsyncWebService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RefunRecordActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    LRecyclerView recycleView;
    @BindView(R.id.notrefun)
    LinearLayout notrefun;
    private RefunRecordAdapter refunRecordAdapter;


    /**
     * 1-based page number sent as "start"; it changes before the request is sent and stays changed
     * whatever the reply.
     */
    private int page = 1;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_refun_record);
        title.setText("退款记录");
    }

    @Override
    protected void initView() {
        refunRecordAdapter = new RefunRecordAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(refunRecordAdapter);
        recycleView.setAdapter(mLRecyclerViewAdapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setRefreshProgressStyle(23);
        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recycleView.setLoadingMoreProgressStyle(22);
        recycleView.setLScrollListener(null);
        recycleView.setHeaderViewColor(R.color.colorAccent, R.color.white, android.R.color.transparent);
        recycleView.setFooterViewColor(R.color.colorAccent, R.color.white, android.R.color.transparent);
        recycleView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

    }

    @Override
    protected void setListener() {
        recycleView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more flag and old rows before refetching page 1, so a refreshed
                // list keeps neither earlier rows nor the end-of-list footer.
                recycleView.setNoMore(false);
                refunRecordAdapter.clear();

                page = 1;
                initData();
            }
        });


        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //设置是否加载较多了的当前状态
                recycleView.setNoMore(false);
                // Incremented before the request, e.g. after the first page the next load asks for
                // start 2.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        JSONObject requestdata = new JSONObject();
        try {
            // For page 2 the request body is {"start":2,"orderType":1,"limit":10}.
            requestdata.put("start", page);
            requestdata.put("orderType", 1);
            requestdata.put("limit", 10);

            asyncWebService = new AsyncWebService(context, requestdata, "queryRefundRecords", 0);
            asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
                @Override
                public void onServiceCallBack(DataCallBack back) {
                    if (back.getSuccess()) {
                        try {
                            // The reply is unwrapped twice: back.getObj() is parsed as JSON, its
                            // "msg" field is itself a JSON string, and that object's "data" array
                            // is read by fastjson as RefunBean records.
                            JSONObject object = new JSONObject(back.getObj().toString());
                            String refunStr = new JSONObject(object.getString("msg")).getString("data");
                            List<RefunBean> tempList = JSON.parseArray(refunStr, RefunBean.class);
                            // refreshComplete is called on each path of this callback (success,
                            // parse error, failed call), so the refresh or loading indicator ends
                            // whatever the outcome.
                            recycleView.refreshComplete(15);
                            if(!tempList.isEmpty()) {
                                refunRecordAdapter.addAll(tempList);
                            }else {
                                showMsg("暂无更多数据！");
                            }
                            // The empty-state layout depends on the total rows held, not on this
                            // page, so an empty later page leaves earlier rows visible.
                            if (refunRecordAdapter.getDataList().isEmpty()){
                                notrefun.setVisibility(View.VISIBLE);
                            }else {
                                notrefun.setVisibility(View.GONE);
                            }
                            // The end of the list is declared only once rows exist and a page
                            // comes back empty; a short page, such as 4 rows, leaves load-more
                            // enabled until the next request returns nothing.
                            if(!refunRecordAdapter.getDataList().isEmpty() && tempList.isEmpty()){
                                recycleView.setNoMore(true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            recycleView.refreshComplete(15);
                        }
                    } else {
                        showMsg(back.getObj().toString());
                        recycleView.refreshComplete(15);
                    }
                }
            });
            asyncWebService.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * finishType 0 shows in progress, 1 refunded, and 2 refused with the reason; the reason view
     * is hidden first so only case 2 shows it, and any other value leaves tvRefuncheck unchanged.
     */
    private void setStatusData(TextView tvRefuncheck, TextView tvAlreadyRefun, RefunBean data) {
        int status = data.getFinishType();
        tvAlreadyRefun.setVisibility(View.GONE);
        switch (status) {
            case 0:
                tvRefuncheck.setText("受理中");
                break;
            case 1:
                tvRefuncheck.setText("退款成功");
                break;
            case 2:
                tvRefuncheck.setText("退款失败");
                tvAlreadyRefun.setVisibility(View.VISIBLE);
                tvAlreadyRefun.setText("失败原因：" + data.getReasonRejected());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webHelp is an inherited field and is stopped only when it has been set.
        if (webHelp != null) {
            webHelp.stop();
        }
    }
}
