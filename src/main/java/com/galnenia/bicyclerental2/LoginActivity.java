/*
 * Handles login: a phone number and password are sent to the "login" service, and on success a
 * second "getRsaKey" call fetches an encrypted private key. Each callback's success triggers the
 * next step, and the phone number (usname) set in startLogin is reused to decrypt that key. The
 * phone field formats itself as 3-4-4 digit groups while typing. The form slides up while the soft
 * keyboard is open. The header button, the forget link and back navigation lead to registration,
 * recovery or the main screen.
 */
package com.galnenia.bicyclerental2;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.galnenia.base.BaseActivity;
import com.galnenia.base.BaseApplication;
import com.galnenia.bean.DataCallBack;
import com.galnenia.bean.RSAkey;
import com.galnenia.bean.UserBean;
import com.galnenia.encript.ThreeDES;
import com.galnenia.utils.DBManager;
import com.galnenia.utils.OSSUtils;
import com.galnenia.utils.Util;
import com.galnenia.webservice.AsyncWebService;

import java.security.PrivateKey;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.password)
    EditText password;

    @BindView(R.id.login)
    Button login;

    @BindView(R.id.forgetpwd)
    TextView forget;

    @BindView(R.id.login_layout)
    RelativeLayout loginLayout;

    /**
     * Phone number with spaces removed, set in startLogin; getRsaKey reads it later as the 3DES
     * key for the private key.
     */
    private String usname;

    private String phonenum = null;

    /**
     * Set by beforeTextChanged when exactly one new character is inserted, so afterTextChanged
     * adds spaces only while typing forward and not on deletion or paste.
     */
    private boolean isAdd = false;

    /**
     * Records whether the form is currently shifted up; global layout fires repeatedly, so this
     * stops the animation from replaying on every pass.
     */
    private boolean showed = false;

    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_login);
        title.setText("登录");
        editor.setText("注册");
        editor.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        // Prefills the phone field when the caller passes a "phone" extra; otherwise the field is
        // left empty.
        phonenum = getIntent().getStringExtra("phone");
        if (phonenum != null) {
            name.setText(phonenum);
        }
    }

    @Override
    protected void setListener() {
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLogin();
            }
        });

        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "type" 2 opens the shared forget/register screen in password-recovery mode; the
                // header button below passes 1 for registration.
                startActivity(new Intent(context, Forget_RegisActivity.class).putExtra("type", 2));
            }
        });

        editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, Forget_RegisActivity.class).putExtra("type", 1));
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MainActivity.class));
                // Launches the main screen first and then closes every tracked activity, so the
                // main screen ends up as the only screen left; onBackPressed repeats this.
                BaseApplication.getInstance().finishAllActivities();
            }
        });
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (after == 1) {
                    isAdd = true;
                } else {
                    isAdd = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isAdd) {
                    String text = editable.toString();
                    if (!text.endsWith(" ")) {
                        int length = editable.length();
                        if (length == 3 || length == 8) {
                            text += " ";
                            // setText re-enters this watcher; the next pass sees a trailing space
                            // and stops, and setSelection restores the cursor to the end.
                            name.setText(text);
                            name.setSelection(text.length());
                        }
                    }
                }
            }
        });

        login.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View v = getWindow().peekDecorView();
                if (v != null) {
                    // Root layout as the reference view; on open it is moved up 230 px over 200
                    // ms, and on close it is moved back to 0.
                    if (isKeyboardShown(loginLayout)) {
                        if (!showed) {
                            ObjectAnimator.ofFloat(loginLayout, "translationY", 0, -230).setDuration(200).start();
                            showed = true;
                        }
                    } else {
                        if (showed) {
                            ObjectAnimator.ofFloat(loginLayout, "translationY", -230, 0).setDuration(200).start();
                            showed = false;
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(context, MainActivity.class));
        BaseApplication.getInstance().finishAllActivities();
    }

    @Override
    protected void initData() {

    }


    private void startLogin() {
        // Spaces added by the formatter are removed, so "138 1234 5678" is sent as "13812345678".
        usname = name.getText().toString().trim().replace(" ", "");
        String uspas = password.getText().toString().trim();
        if ("".equals(usname)) {
            showMsg("请输入手机号！");
        } else if ("".equals(uspas)) {
            showMsg("请输入密码！");
        } else {
            // The password is 3DES-encrypted with the phone number as key before sending; the same
            // key later decrypts the RSA private key.
            String upassword = ThreeDES.encrypt(usname, uspas);
            JSONObject json = new JSONObject();
            try {
                json.put("deviceType", "1");
                json.put("mobileNo", usname);
                json.put("password", upassword);
                // getInstance(context) is called before the static getSerialNo that supplies the
                // device id.
                OSSUtils.getInstance(context);
                json.put("deviceId", OSSUtils.getSerialNo());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            asyncWebService = new AsyncWebService(context, json, "login", 1);
            asyncWebService.notEncry();
            asyncWebService.noOther();
            asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
                @Override
                public void onServiceCallBack(DataCallBack back) {
                    if (back.getSuccess()) {
                        UserBean user = JSON.parseObject(back.getObj().toString(), UserBean.class);
                        // The user is stored before the key exchange, and getRsaKey deletes all
                        // users again if the key turns out invalid.
                        DBManager.getInstance(context).insertUser(user);
                        JSONObject object = new JSONObject();
                        try {
                            object.put("mobileNo", usname);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Login only completes after this second request succeeds; MainActivity is
                        // not opened here.
                        getRsaKey(object);
                    } else {
                        showMsg(back.getObj().toString());
                    }
                }
            });
            asyncWebService.execute();
        }
    }

    private void getRsaKey(JSONObject json) {
        asyncWebService = new AsyncWebService(context, json, "getRsaKey", 1);
        asyncWebService.notEncry();
        asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
            @Override
            public void onServiceCallBack(DataCallBack back) {
                if (back.getSuccess()) {
                    RSAkey rsAkey = JSON.parseObject(back.getObj().toString(), RSAkey.class);
                    // The private key returned by the server is 3DES-encrypted with the phone
                    // number.
                    String privateKey = ThreeDES.decrypt(usname, rsAkey.getRsaPrivateKey());
                    PrivateKey privKey = Util.getPrivKey(privateKey);
                    // A null result from getPrivKey means the decrypted text is not a usable key;
                    // the stored user is then removed, so no half-finished login stays in the
                    // database.
                    if (privKey != null) {
                        BaseApplication.getInstance().setPrivateKey(privateKey);
                        startActivity(new Intent(context, MainActivity.class));
                        LoginActivity.this.finish();
                    } else {
                        showMsg("密匙不正确！");
                        DBManager.getInstance(context).delAllUser();
                    }
                } else {
                    showMsg(back.getObj().toString());
                }
            }
        });
        asyncWebService.execute();
    }

    /**
     * Compares the root view's bottom with the bottom of the visible window frame. Example: at
     * density 2.0 the threshold is 200 px; if the bottom is 1920 and the visible frame ends at
     * 1100, the gap is 820, so this returns true.
     */
    public boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }
}
