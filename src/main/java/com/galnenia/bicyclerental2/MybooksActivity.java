/*
 * Shows the signed-in rider's account ledger for one month, either the current month up to now or
 * the whole previous calendar month. The isNowMonth flag drives both the label on the query view
 * (setTime) and the date range sent to the server (initData), so the two always move together.
 * Each call to initData sends two requests over the same range: one for a page of recharge and
 * trade rows, which are appended to the list adapter, and one for the month's spending and
 * recharge totals, which fill the two summary labels. Pull-to-refresh, load-more and the month
 * popup all change page or isNowMonth first and then call initData.
 */
package com.galnenia.bicyclerental2;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.galnenia.adapter.MyBookAdapter;
import com.galnenia.base.BaseActivity;
import com.galnenia.base.BaseApplication;
import com.galnenia.bean.AccountCost;
import com.galnenia.bean.DataCallBack;
import com.galnenia.bean.QueryRechBean;
import com.galnenia.bean.RechargeBean;
import com.galnenia.webservice.AsyncWebService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MybooksActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    LRecyclerView recycleView;
    @BindView(R.id.query)
    TextView query;
    @BindView(R.id.myprice)
    TextView myprice;
    @BindView(R.id.cust_price)
    TextView custPrice;
    @BindView(R.id.tup_price)
    TextView tupPrice;
    /**
     * Page number sent as the request's start value; it is 1 after a refresh or a month switch,
     * and each load-more adds one to it.
     */
    private int page = 1;
    /**
     * True asks for the current month up to now, false for the previous calendar month; it starts
     * true, so the screen opens on the current month.
     */
    private boolean isNowMonth = true;
    /**
     * Month picker popup, built anew on each tap of the query label.
     */
    private PopupWindow popu = null;
    /**
     * Balance text the caller hands over as the depost extra; string concatenation shows a missing
     * extra as the text null.
     */
    private String myprices;
    private double refunmoney = 0;
    private double castmoney = 0;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Rows live in this inner adapter and are cleared or appended here, while the recycler itself
     * is given the LRecyclerViewAdapter wrapper built around it.
     */
    private MyBookAdapter myBookAdapter = null;

    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_mybooks);
        // MycountActivity puts its last fetched balance under this key.
        myprices = getIntent().getStringExtra("depost");
        title.setText("我的账本");

        // With no signed-in user, the screen sends the user to login and closes every open
        // activity.
        if (user == null) {
            startActivity(new Intent(context, LoginActivity.class));
            BaseApplication.getInstance().finishAllActivities();
        }
    }

    @Override
    protected void initView() {
        myprice.setText("我的余额：" + myprices);
        // Labels the query view with the current month, because isNowMonth starts true.
        setTime();
        myBookAdapter = new MyBookAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(myBookAdapter);
        recycleView.setAdapter(mLRecyclerViewAdapter);
        recycleView.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.line)
                .build());
        //设置布局管理器
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        //设置刷新Progress的样式
        recycleView.setRefreshProgressStyle(23);
        //设置下拉刷新箭头
        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置加载更多的样式
        recycleView.setLoadingMoreProgressStyle(22);

    }

    @Override
    protected void setListener() {
        recycleView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the rows before page 1 is fetched again, so a refresh replaces the list
                // instead of adding a second copy of it.
                myBookAdapter.clear();
                page = 1;
                castmoney = 0;
                refunmoney = 0;
                initData();
            }
        });

        recycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page comes back through initData's callback and is appended with addAll
                // after the rows already shown.
                page++;
                castmoney = 0;
                refunmoney = 0;
                initData();
            }
        });
        recycleView.setLScrollListener(null);
        //设置头部加载颜色
        recycleView.setHeaderViewColor(R.color.colorAccent, R.color.white, android.R.color.transparent);
        //设置底部加载颜色
        recycleView.setFooterViewColor(R.color.colorAccent, R.color.white, android.R.color.transparent);
        recycleView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                castmoney = 0;
                refunmoney = 0;
                LayoutInflater inflater = LayoutInflater.from(context);
                View botview = inflater.inflate(R.layout.month_popup, null, false);
                // The last argument makes the popup focusable, so it takes key input such as Back
                // while it is open.
                popu = new PopupWindow(botview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popu.setTouchable(true);
                TextView nowmonth = (TextView) botview.findViewById(R.id.nowmonth);
                TextView aftermonth = (TextView) botview.findViewById(R.id.aftermonth);

                //点击
                nowmonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isshow = false;
                        // Resets and reloads only when the choice changes the month; tapping the
                        // month already shown just closes the popup.
                        if (!isNowMonth) {
                            isNowMonth = true;
                            page = 1;
                            myBookAdapter.clear();
                            setTime();
                            initData();
                        }
                        isshow = popu == null ? false : true;
                        if (isshow & popu.isShowing()) {
                            popu.dismiss();
                        }
                    }
                });
                aftermonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isshow = false;
                        // Mirror of the current-month handler: switching to the previous month
                        // resets the page, clears the rows, relabels the query view and reloads.
                        if (isNowMonth) {
                            isNowMonth = false;
                            page = 1;
                            myBookAdapter.clear();
                            setTime();
                            initData();
                        }
                        isshow = popu == null ? false : true;
                        if (isshow & popu.isShowing()) {
                            popu.dismiss();
                        }
                    }
                });
                popu.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.colorPrimary));
                // The query view is used only to find the window; the popup sits at the bottom
                // edge of the screen.
                popu.showAtLocation(query, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Time.month is zero-based, so the current month's label adds one, and the previous month's
     * label can use time.month as it is. For example, in April time.month is 3, the current label
     * reads 4月 and the previous one reads 3月.
     */
    private void setTime() {
        Time time = new Time("GMT+8");
        time.setToNow();
        if (isNowMonth) {
            query.setText(time.year + "年" + "\n" + (time.month + 1) + "月");
        } else {
            // In January, the previous month is December of the year before.
            if (time.month == 0) {
                query.setText((time.year - 1) + "年" + "\n" + 12 + "月");
            } else {
                query.setText(time.year + "年" + "\n" + (time.month) + "月");
            }
        }
    }

    @Override
    protected void initData() {
        // Both request beans get the same session and date range: accountCost for the totals and
        // queryRechBean for the paged rows.
        AccountCost accountCost = new AccountCost();
        accountCost.setSessionId(user.getSessionID());
        QueryRechBean queryRechBean = new QueryRechBean();
        // Asks for ten rows per page, with page passed as the start value.
        queryRechBean.setLimit(10);
        queryRechBean.setStart(page);
        queryRechBean.setOrderType(1);
        queryRechBean.setSessionId(user.getSessionID());
        queryRechBean.setStatus("0,1,2,3");
        Time time = new Time("GMT+8");
        time.setToNow();
        if (isNowMonth) {
            // The current month runs from the 1st to the present moment, and its fields are
            // written unpadded, for example the 5th at 9:07:02 becomes -5 9:7:2.
            queryRechBean.setStartDate(time.year + "-" + (time.month + 1) + "-1");
            queryRechBean.setEndDate(time.year + "-" + (time.month + 1) + "-" + time.monthDay + " " + time.hour + ":" + time.minute + ":" + time.second);
            accountCost.setStartDate(time.year + "-" + (time.month + 1) + "-1");
            accountCost.setEndDate(time.year + "-" + (time.month + 1) + "-" + time.monthDay + " " + time.hour + ":" + time.minute + ":" + time.second);
        } else {
            if (time.month == 0) {
                // January's previous month is the whole December of the previous year, ending at
                // 23:59:59 on the 31st.
                queryRechBean.setStartDate((time.year - 1) + "-12-" + 1);
                queryRechBean.setEndDate((time.year - 1) + "-12-31" + " 23:59:59");
                accountCost.setStartDate((time.year - 1) + "-12-" + 1);
                accountCost.setEndDate((time.year - 1) + "-12-31" + " 23:59:59");
            } else {
                // The copy has its month moved back by one, and getActualMaximum returns that
                // month's length. For example, when run in March, lastMonth is February and
                // lastDay is 28 or 29. The year never has to change here, because this branch only
                // runs when time.month is at least 1.
                Time lastMonth = new Time(time);
                lastMonth.month = time.month - 1;
                int lastDay = lastMonth.getActualMaximum(Time.MONTH_DAY);
                queryRechBean.setStartDate(time.year + "-" + time.month + "-1");
                queryRechBean.setEndDate(time.year + "-" + (time.month) + "-" + lastDay + " 23:59:59");
                accountCost.setStartDate(time.year + "-" + (time.month) + "-1");
                accountCost.setEndDate(time.year + "-" + (time.month) + "-" + lastDay + " 23:59:59");
            }
        }
        // Serialized with fastjson and sent as the request body.
        String tempstr = JSON.toJSONString(queryRechBean);
        Log.i("TAG", "请求参数---" + tempstr);
        // The asyncWebService field is reassigned for the totals request below; each callback is
        // attached to its own instance before that instance executes.
        asyncWebService = new AsyncWebService(context, tempstr, "queryRecharge", 1);
        asyncWebService.bikeService();
        asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
            @Override
            public void onServiceCallBack(DataCallBack back) {
                if (back.getSuccess()) {
                    // An empty body adds nothing to the list.
                    if (!"".equals(back.getObj().toString())) {
                        try {
                            Log.i("TAG", "数据---" + back.getObj().toString());
                            // The rows sit under the data key as a JSON array; a non-empty page is
                            // appended, and an empty one brings up the no-more-data message.
                            JSONObject tempobject = new JSONObject(back.getObj().toString());
                            String tempstr = tempobject.getString("data");
                            List<RechargeBean> tempList = JSON.parseArray(tempstr, RechargeBean.class);
                            if (!tempList.isEmpty()) {
                                myBookAdapter.addAll(tempList);
                            } else {
                                showMsg("暂无更多数据！");
                            }
                            // Ends the pull or load-more indicator once the response has been
                            // parsed.
                            recycleView.refreshComplete(15);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            recycleView.refreshComplete(15);
                        }
                    }
                } else {
                    // On failure, the response object carries the message that is shown to the
                    // user.
                    showMsg(back.getObj().toString());
                    recycleView.refreshComplete(15);
                }
            }
        });
        asyncWebService.execute();
        // Second request: spending and recharge totals for the same range.
        String strdata = JSON.toJSONString(accountCost);
        asyncWebService = new AsyncWebService(context, strdata, "queryRechargeAndTradeAmount", 1);
        asyncWebService.bikeService();
        asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
            @Override
            public void onServiceCallBack(DataCallBack back) {
                if (back.getSuccess()) {
                    if (!"".equals(back.getObj().toString())) {
                        try {
                            JSONObject json = new JSONObject(back.getObj().toString());
                            String costmoney = json.getString("consumeAmount");
                            String rechargemoney = json.getString("rechargeAmount");
                            // org.json's getString returns a JSON null as the text null, so a
                            // month with no activity shows ￥0 instead of the word null.
                            if (costmoney.equals("null")) {
                                custPrice.setText("支出\n￥0");
                            } else {
                                custPrice.setText("支出\n￥" + json.getString("consumeAmount"));
                            }
                            if (rechargemoney.equals("null")) {
                                tupPrice.setText("充值\n￥0");
                            } else {
                                tupPrice.setText("充值\n￥" + json.getString("rechargeAmount"));
                            }

                        } catch (JSONException e) {
                            // A missing key throws here, and both totals labels keep whatever they
                            // showed before.
                            e.printStackTrace();
                        }
                    }
                } else {
                    showMsg(back.getObj().toString());
                }

            }
        });
        asyncWebService.execute();
    }
}
