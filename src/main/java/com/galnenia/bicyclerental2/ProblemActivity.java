/*
 * Builds a fault-report screen: a fixed two-level list of problem categories and items is shown in
 * an expandable list, the user ticks items, and the ticked items are sent to the web service as a
 * JSON array. initData fills list_father and list_child and hands them to
 * ExpandableListViewAdapter along with this activity as its callback. The adapter reports the
 * current ticked set through checkList, which stores it in checkedList and mirrors it in a
 * RecyclerView of removable rows. Child clicks and the remove icon on a row both go through
 * adapter.updateCheck, and the submit button reads whatever checkedList last held.
 */
package com.galnenia.bicyclerental2;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galnenia.adapter.ExpandableListViewAdapter;
import com.galnenia.adapter_universal.RecycleHolder;
import com.galnenia.adapter_universal.RecyclerAdapter;
import com.galnenia.base.BaseActivity;
import com.galnenia.bean.CquesBean;
import com.galnenia.bean.DataCallBack;
import com.galnenia.webservice.AsyncWebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProblemActivity extends BaseActivity implements ExpandableListViewAdapter.upBottomInterface {
    @BindView(R.id.explistview)
    ExpandableListView explistview;
    @BindView(R.id.question_list)
    RecyclerView questionList;
    @BindView(R.id.remal_question)
    TextView remalQuestion;
    @BindView(R.id.remal_time)
    TextView remalTime;
    /**
     * Group titles; the child entries for each group sit at the same index in list_child, so
     * list_child.get(g).get(c) matches the group and child positions the ExpandableListView
     * reports.
     */
    private List<String> list_father;
    private List<List<CquesBean>> list_child;
    private ExpandableListViewAdapter adapter;
    private RecyclerAdapter questAdapter;
    /**
     * Starts as an empty list in initData and is replaced by each checkList call from the adapter.
     */
    private List<CquesBean> checkedList;
    @BindView(R.id.submit_question)
    TextView submitQuestion;
    @BindView(R.id.sub_layout)
    RelativeLayout subLayout;

    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_problem);
        title.setText("故障反馈");
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        questionList.setHasFixedSize(true);
        questionList.setItemAnimator(new DefaultItemAnimator());
        questionList.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void setListener() {
        explistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Passes the bean itself rather than its position, the same bean object the remove
                // icon on a row later passes back.
                CquesBean question = list_child.get(groupPosition).get(childPosition);
                adapter.updateCheck(question);
                // Returning false tells ExpandableListView the click was not consumed.
                return false;
            }
        });

        remalQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the ticked-items list: VISIBLE becomes GONE, and GONE or INVISIBLE both
                // become VISIBLE.
                int visibil = questionList.getVisibility();
                if (visibil == View.VISIBLE) {
                    questionList.setVisibility(View.GONE);
                } else {
                    questionList.setVisibility(View.VISIBLE);
                }
            }
        });

        submitQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection stops here with a prompt, and no request is sent.
                if (checkedList.isEmpty()) {
                    showMsg("请先选择问题再提交！");
                } else {
                    // Each ticked bean becomes one object, e.g. ticking 微信支付问题 gives
                    // {"faultType":3,"faultContent":"微信支付问题"} because it sits in group 3; a
                    // failing put is only logged and the object is still added.
                    JSONArray array = new JSONArray();
                    for (CquesBean qu : checkedList) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("faultType", qu.getFaultType());
                            object.put("faultContent", qu.getFaultContent());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        array.put(object);
                    }
                    // A new AsyncWebService is built for each submit and stored in the inherited
                    // asyncWebService field; the callback shows either a success text or the text
                    // carried by back.getObj().
                    asyncWebService = new AsyncWebService(context, array, "faultProblemFeedback", 0);
                    asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
                        @Override
                        public void onServiceCallBack(DataCallBack back) {
                            if (back.getSuccess()) {
                                showMsg("提交反馈成功！");
                            } else {
                                showMsg(back.getObj().toString());
                            }
                        }
                    });
                    asyncWebService.execute();
                }
            }
        });
    }

    @Override
    protected void initData() {
        list_father = new ArrayList<>();
        list_child = new ArrayList<>();
        checkedList = new ArrayList<>();
        //创建父控件的数据源
        String[] question = {"登陆问题", "注册问题", "租车问题", "支付问题", "车辆异常", "其他"};
        list_father = new ArrayList<>();
        for (int i = 0; i < question.length; i++) {
            list_father.add(question[i]);
        }
        //创建子控件的数据源
        String[][] child = {
                {"忘记密码", "服务器连接错误"},
                {"收不到验证码", "网络问题"},
                {"二维码识别错误", "服务器连接错误"},
                {"支付宝支付问题", "微信支付问题", "支付金额不正确"},
                {"电量不足", "轮胎没气", "解锁问题", "主屏不亮"},
                {"车辆故障", "扣费问题"}};
        //创建子控件的数据源
        for (int i = 0; i < child.length; i++) {
            List<CquesBean> list = new ArrayList<>();
            for (int j = 0; j < child[i].length; j++) {
                CquesBean bean = new CquesBean();
                bean.setFaultContent(child[i][j]);
                // faultType is the group index, so the six groups map to 0 through 5, with 其他 as
                // 5.
                bean.setFaultType(i);
                list.add(bean);
            }
            list_child.add(list);
        }
        // Passing this registers the activity as the receiver of the adapter's checkList calls.
        adapter = new ExpandableListViewAdapter(context, list_father, list_child, this);
        explistview.setAdapter(adapter);
        // The time label shows when initData ran, not when the report is submitted.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        remalTime.setText(date);
    }

    @Override
    public void checkList(List<CquesBean> checkedList) {
        // Replaces checkedList with the list the adapter passes, then builds a new RecyclerAdapter
        // over that same list; rebuilding on every report keeps the rows in step with the
        // selection without any notify call.
        this.checkedList = checkedList;
        questAdapter = new RecyclerAdapter<CquesBean>(context, checkedList, R.layout.del_item) {
            @Override
            public void convert(RecycleHolder holder, final CquesBean data, int position) {
                holder.setText(R.id.que_title, data.getFaultContent());
                holder.findView(R.id.del_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a row goes through updateCheck, the same call a child click
                        // makes, rather than editing checkedList directly.
                        adapter.updateCheck(data);
                    }
                });
            }
        };
        questionList.setAdapter(questAdapter);
    }


}
