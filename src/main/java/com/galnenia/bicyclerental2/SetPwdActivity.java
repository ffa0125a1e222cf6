/*
 * Handles the last step of both registration and password reset, chosen by the int "type" extra: 1
 * registers, 2 resets, and any other value makes the submit button do nothing. The verification
 * code, its id and the mobile number from the previous screen go into the request with the new
 * password, which is first passed together with the mobile number through ThreeDES.encrypt. In
 * register mode the first field holds the user name and the second the password; in reset mode
 * both hold the password. Success in either mode opens LoginActivity with the phone number filled
 * in, then asks the application to finish all its activities.
 */
package com.galnenia.bicyclerental2;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.galnenia.base.BaseActivity;
import com.galnenia.base.BaseApplication;
import com.galnenia.bean.DataCallBack;
import com.galnenia.encript.ThreeDES;
import com.galnenia.utils.OSSUtils;
import com.galnenia.webservice.AsyncWebService;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.pwd1)
    EditText pwd1;
    @BindView(R.id.pwd2)
    EditText pwd2;
    @BindView(R.id.but_submit)
    Button butSubmit;
    private String code = null;// 验证码
    private int type = 0;//类型 1 注册 2 找回密码
    private String venifyCodeId = null;
    private String mobileNo = null;
    private String password1;
    private String password2;

    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_set_pwd);
        title.setText("设置密码");
        code = getIntent().getStringExtra("code");
        type = getIntent().getIntExtra("type", 0);
        mobileNo = getIntent().getStringExtra("mobileNo");
        venifyCodeId = getIntent().getStringExtra("venifyCodeId");
    }

    @Override
    protected void initView() {
        // Only the hint changes for registration; the first field's text becomes the user name
        // sent in regisNext.
        if (type == 1) pwd1.setHint("请输入用户名");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        butSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are stored in fields because regisNext and forgetNext read them from
                // there and take no parameters.
                password1 = pwd1.getText().toString();
                password2 = pwd2.getText().toString();
                if (type == 2) {
                    if (!password1.equals(password2)) showMsg("两次输入不一致！");
                    else {
                        // An empty password still goes on to the length check below, where its
                        // length 0 is under 8, so both messages appear and nothing is sent.
                        if ("".equals(password2)) showMsg("密码不能为空！");
                        // Reset needs at least 8 characters, while registration accepts 6.
                        if (password2.length() < 8) {
                            showMsg("密码至少8位！");
                        } else {
                            boolean ispwd = OSSUtils.checkPwd(password2);
                            if (!ispwd) {
                                showMsg("密码太弱，建议字母数字混合！");
                            } else {
                                forgetNext();
                            }
                        }
                    }
                } else if (type == 1) {
                    regisNext();
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure: user name present, password present, at
     * least 6 characters, then the strength check in OSSUtils.checkPwd.
     */
    private void regisNext() {
        if ("".equals(password1)) {
            showMsg("请输入用户名！");
        } else if ("".equals(password2)) {
            showMsg("请输入密码！");
        } else if (password2.length() < 6) {
            showMsg("密码长度不足6位！");
        } else if (!OSSUtils.checkPwd(password2)) {
            showMsg("密码太弱，建议字母数字混合！");
        } else {
            try {
                String pwdss = ThreeDES.encrypt(mobileNo, password2);
                JSONObject object = new JSONObject();
                object.put("mobileNo", mobileNo);
                object.put("name",password1);
                object.put("password", pwdss);
                // "rent" is sent as false by both requests on this screen.
                object.put("rent", false);
                object.put("venifyCodeId", venifyCodeId);
                object.put("verifyCode", code);
                asyncWebService = new AsyncWebService(context, object, "userRegist", 0);
                asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
                    @Override
                    public void onServiceCallBack(DataCallBack back) {
                        if (back.getSuccess()) {
                            showMsg("注册成功！");
                            startActivity(new Intent(context, LoginActivity.class).putExtra("phone", mobileNo));
                            BaseApplication.getInstance().finishAllActivities();
                        } else {
                            showMsg(back.getObj().toString());
                        }
                    }
                });
                asyncWebService.execute();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    private void forgetNext() {
        try {
            // password1 equals password2 here, because the click handler calls this only after the
            // two match.
            String pwdss = ThreeDES.encrypt(mobileNo, password1);
            JSONObject object = new JSONObject();
            object.put("mobileNo", mobileNo);
            // Reset mode collects no user name, so an empty one is sent.
            object.put("name","");
            object.put("password", pwdss);
            object.put("rent", false);
            object.put("venifyCodeId", venifyCodeId);
            object.put("verifyCode", code);
            asyncWebService = new AsyncWebService(context, object, "replayPassword", 0);
            asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
                @Override
                public void onServiceCallBack(DataCallBack back) {
                    if (back.getSuccess()) {
                        showMsg("修改密码成功！");
                        startActivity(new Intent(context, LoginActivity.class).putExtra("phone", mobileNo));
                        BaseApplication.getInstance().finishAllActivities();
                    } else {
                        showMsg(back.getObj().toString());
                    }
                }
            });
            asyncWebService.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
