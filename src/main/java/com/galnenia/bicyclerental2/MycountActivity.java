/*
 * Shows the user's current balance and offers links to top-up, refund, ledger and bank-card
 * screens. The balance is fetched from the getLoginInfo service every time the screen comes to the
 * front. The fetched text is kept in depost and shown in the money label, and it is passed on to
 * the refund and ledger screens. Each tap re-reads the signed-in user and opens a screen only when
 * one exists.
 */
package com.galnenia.bicyclerental2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.galnenia.base.BaseActivity;
import com.galnenia.base.BaseApplication;
import com.galnenia.bean.DataCallBack;
import com.galnenia.bean.UserAccount;
import com.galnenia.bean.UserRentInfo;
import com.galnenia.webservice.AsyncWebService;

public class MycountActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.gotop)
    TextView gotop;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.mybook)
    TextView mybook;
    @BindView(R.id.bankcard)
    TextView bankcard;
    /**
     * Stays null until the first successful getLoginInfo response, so a tap that comes before it
     * passes a null extra.
     */
    private String depost;//余额


    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_mycount);
        title.setText("我的账户");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    @Override
    protected void initView() {
        gotop.setOnClickListener(this);
        refund.setOnClickListener(this);
        mybook.setOnClickListener(this);
        bankcard.setOnClickListener(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Re-reads the user from the application on every tap; with no user, the tap does nothing.
        user = BaseApplication.getInstance().getUser_2();
        if (user != null) {
            Intent intent = null;
            switch (view.getId()) {
                case R.id.gotop:
                    intent = new Intent(context, TopUpActivity.class);
                    break;
                case R.id.refund:
                    // Both the refund and ledger screens receive the balance under the same depost
                    // key.
                    intent = new Intent(context, RefundActivity.class).putExtra("depost", depost);
                    break;
                case R.id.mybook:
                    intent = new Intent(context, MybooksActivity.class).putExtra("depost", depost);
                    break;
                case R.id.bankcard:
                    intent = new Intent(context, MyBankCardActivity.class);
                    break;
            }
            // Stays null for any view id not listed, so only the four bound views navigate.
            if (intent != null)
                startActivity(intent);
        }
    }

    private void getUserInfo() {
        // getLoginInfo takes no payload, so null is passed as the request data.
        asyncWebService = new AsyncWebService(context, null, "getLoginInfo", 0);
        asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
            @Override
            public void onServiceCallBack(DataCallBack back) {
                if (back.getSuccess()) {
                    UserRentInfo userrent = JSON.parseObject(back.getObj().toString(), UserRentInfo.class);
                    if (userrent != null) {
                        UserAccount account = userrent.getAccouns();
                        // Both the account and its balance entry must be present; otherwise the
                        // money label and depost keep their previous values.
                        if (account != null && account.get余额() != null) {
                            depost = account.get余额().getBalance();
                            money.setText("" + account.get余额().getBalance());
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
