/*
 * Settings screen for a logged-in rider: it shows the bound mobile number and the cache size, and
 * sends taps on four rows to cache clearing, two other screens or logout. The RiderBean arrives as
 * a serializable intent extra in setview and is read again in initView and at logout. Clearing and
 * logout both go through a confirm dialog first. Logout calls the "loginOut" web service and, in
 * its callback, opens the login screen, finishes the tracked activities and deletes the locally
 * stored users.
 */
package com.galnenia.bicyclerental2;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galnenia.base.BaseActivity;
import com.galnenia.base.BaseApplication;
import com.galnenia.bean.DataCallBack;
import com.galnenia.bean.RiderBean;
import com.galnenia.utils.DBManager;
import com.galnenia.utils.FileCacheUtils;
import com.galnenia.webservice.AsyncWebService;

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.clean)
    TextView clean;
    @BindView(R.id.infoyou)
    TextView infoyou;
    @BindView(R.id.infome)
    TextView infome;
    @BindView(R.id.goout)
    TextView goout;
    /**
     * Stays null until setview reads the "riderBean" extra; initView fills the labels only when it
     * is set.
     */
    private RiderBean riderBean=null;

    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_setting);
        title.setText("设置");
        riderBean = (RiderBean) getIntent().getExtras().getSerializable("riderBean");
    }

    @Override
    protected void initView() {
        if (riderBean != null) {
            mobile.setText("绑定手机  " + riderBean.getMobileNo());
            try {
                // getCacheSize may throw; the exception is only printed, so this label keeps its
                // layout text while the mobile line above is already filled.
                clean.setText("清除缓存   "+FileCacheUtils.getCacheSize(context.getCacheDir()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void setListener() {
        // The mobile row gets no listener and onClick has no case for it, so tapping it does
        // nothing.
        clean.setOnClickListener(this);
        infoyou.setOnClickListener(this);
        infome.setOnClickListener(this);
        goout.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Only the two navigation cases set intent; the dialog cases leave it null, so the check
        // after the switch starts nothing for them.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.clean:
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("提示").setMessage("确定清除缓存吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // 清理缓存
                        FileCacheUtils.cleanInternalCache(context);
                        showMsg("缓存已清除！");
                        try {
                            // After clearing, the label drops the size instead of recomputing it.
                            clean.setText("清除缓存");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.create().show();
                break;
            case R.id.infoyou:
                intent = new Intent(context, OpinBackActivity.class);
                break;
            case R.id.infome:
                intent = new Intent(context, InfoMeActivity.class);
                break;
            case R.id.goout:
                AlertDialog.Builder loginOutDialog = new AlertDialog.Builder(context);
                loginOutDialog.setTitle("退出提示").setMessage("你确认退出当前账号吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 退出登录
                        loginOut(dialog);
                    }
                });
                loginOutDialog.create().show();
                break;
        }
        if (intent!=null){
            startActivity(intent);
        }
    }

    /**
     * Dismisses the confirm dialog, then calls the "loginOut" service; the callback is set before
     * execute so it is in place when the reply arrives. The callback runs the same steps whatever
     * the reply holds: it logs it, opens LoginActivity with the rider's number as the "phone"
     * extra, finishes the tracked activities through BaseApplication and deletes every stored user
     * via DBManager.
     */
    private void loginOut(final DialogInterface dialog){
        dialog.cancel();
        asyncWebService = new AsyncWebService(context,null, "loginOut", 0);
        asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
            @Override
            public void onServiceCallBack(DataCallBack callBack) {
                Log.i("TAG","退出登录--"+callBack.getObj().toString());
                startActivity(new Intent(context,LoginActivity.class).putExtra("phone",riderBean.getMobileNo()));
                BaseApplication.getInstance().finishAllActivities();
                DBManager.getInstance(context).delAllUser();
            }
        });
        asyncWebService.execute();
    }


}
