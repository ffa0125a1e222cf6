/*
 * Profile hub that shows the rider's real name and balance and routes taps to the account, ride
 * history, problem report, customer service and settings screens. getLoginInfo is called on every
 * resume, and it refreshes both labels and stores the returned rider object. The onClick method
 * re-reads the signed-in user on each tap; with no user it sends the user to login and closes all
 * activities, otherwise it opens the chosen screen. The settings screen receives the rider object
 * from the most recent fetch.
 */
package com.galnenia.bicyclerental2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.galnenia.base.BaseActivity;
import com.galnenia.base.BaseApplication;
import com.galnenia.bean.DataCallBack;
import com.galnenia.bean.RiderBean;
import com.galnenia.bean.UserAccount;
import com.galnenia.bean.UserRentInfo;
import com.galnenia.webservice.AsyncWebService;

public class MyselfActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.mycount)
    TextView mycount;
    @BindView(R.id.account_layout)
    LinearLayout acclayout;
    @BindView(R.id.bhistory)
    TextView bhistory;
    @BindView(R.id.backinfo)
    TextView backinfo;

    @BindView(R.id.customer)
    TextView customer;
    @BindView(R.id.setting)
    TextView setting;
    /**
     * Rider details from the last successful fetch; they are null until then and are handed to the
     * settings screen.
     */
    private RiderBean riderBean = null;

    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_myself);
        // The shared toolbar is hidden; this layout supplies its own back image, which closes the
        // screen.
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    protected void initView() {
        acclayout.setOnClickListener(this);
        bhistory.setOnClickListener(this);
        backinfo.setOnClickListener(this);
        customer.setOnClickListener(this);
        setting.setOnClickListener(this);
    }

    @Override
    protected void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View view) {
        // Reads the user again on every tap, so a sign-out made elsewhere is picked up here.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) {
            startActivity(new Intent(context, LoginActivity.class));
            BaseApplication.getInstance().finishAllActivities();
        } else {
            Intent intent = null;
            switch (view.getId()) {
                case R.id.account_layout:
                    intent = new Intent(context, MycountActivity.class);
                    break;
                case R.id.bhistory:
                    intent = new Intent(context, CycHistoryActivity.class);
                    break;
                case R.id.backinfo:
                    intent = new Intent(context, ProblemActivity.class);
                    break;
                case R.id.customer:
                    intent = new Intent(context, CustomerActivity.class);
                    break;
                case R.id.setting:
                    // The rider object travels in a Bundle as a Serializable under the riderBean
                    // key, and it may be null if no fetch has finished yet.
                    Bundle bundle = new Bundle();
                    intent = new Intent(context, SettingActivity.class);
                    bundle.putSerializable("riderBean", riderBean);
                    intent.putExtras(bundle);
                    break;
            }
            // Views without a matching case leave intent null, and nothing is started.
            if (intent != null)
                startActivity(intent);
        }
    }

    private void getUserInfo() {
        // Called from onResume, so the name and balance refresh every time this screen comes back
        // to the front.
        asyncWebService = new AsyncWebService(context, null, "getLoginInfo", 0);
        asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
            @Override
            public void onServiceCallBack(DataCallBack back) {
                if (back.getSuccess()) {
                    UserRentInfo userrent = JSON.parseObject(back.getObj().toString(), UserRentInfo.class);
                    if (userrent != null) {
                        // riderBean is replaced on each successful response, so settings always
                        // get the latest copy.
                        riderBean = userrent.getRider();
                        UserAccount account = userrent.getAccouns();
                        userName.setText(riderBean.getRealname());
                        // The balance label is updated only when the account and its balance entry
                        // are both present.
                        if (account != null && account.get余额() != null) {
                            mycount.setText("余额：" + account.get余额().getBalance());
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
