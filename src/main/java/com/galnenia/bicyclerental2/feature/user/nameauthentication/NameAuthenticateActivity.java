/*
 * Collects a real name and ID-card number, checks them locally, and hands them with the stored
 * session to the presenter for a server check. The presenter answers through
 * showNameAuthenticateSuccess or showNameAuthenticateFailure. On success, the values captured at
 * click time in mName and mIdCard are saved through SPUtils, and the activity returns RESULT_OK
 * with a "result" extra of 1. Callers start it with newInstance, which needs an Activity context
 * so the result comes back under REQUEST_CODE.
 */
package com.galnenia.bicyclerental2.feature.user.nameauthentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.util.RegexUtils;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;
import com.galnenia.bicyclerental2.util.app.SPUtils;

public class NameAuthenticateActivity extends AppBaseActivity<NameAuthenticatePresenter>
        implements NameAuthenticateContract.View {
    /**
     * The caller matches this in onActivityResult to recognise the result of this screen.
     */
    public static final int REQUEST_CODE = 13;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.si_name)
    SegmentItem mSiName;
    @BindView(R.id.si_Id_card)
    SegmentItem mSiIdCard;
    @BindView(R.id.bt_goto_authenticate)
    Button mBtGotoAuthenticate;
    /**
     * Trimmed inputs captured on the submit click; showNameAuthenticateSuccess saves these later,
     * so they must be set before the request goes out.
     */
    private String mName;
    private String mIdCard;

    /**
     * The context is cast to Activity so startActivityForResult can be called, so passing any
     * other Context, such as an application context, throws ClassCastException.
     */
    public static void newInstance(Context context){
        Intent intent = new Intent(context,NameAuthenticateActivity.class);
        ((Activity) context).startActivityForResult(intent,REQUEST_CODE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_authenticate;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        initEditText();
    }

    /**
     * Only the name field gets an input type here; the ID-card field keeps whatever its layout
     * defines.
     */
    private void initEditText() {
        mSiName.getRightEditText().setInputType(InputType.TYPE_CLASS_TEXT);
    }


    /**
     * Builds the user component from the app component with a UserModule wrapping this activity as
     * the view, then injects mPresenter into this activity.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder().appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showNameAuthenticateSuccess() {
        ToastUtils.show(NameAuthenticateActivity.this, R.string.name_authenticate_success);
        // The certification flag, name and ID are stored only after the server reports success,
        // never on local validation alone.
        SPUtils.saveCertificationState(true);
        SPUtils.saveRealName(mName);
        SPUtils.saveIDCard(mIdCard);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The caller sees RESULT_OK together with the key "result" holding 1.
        bundle.putInt("result",1);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
        finish();
    }

    @Override
    public void showNameAuthenticateFailure(String errorMsg) {
        ToastUtils.show(NameAuthenticateActivity.this, errorMsg);
    }


    @OnClick({R.id.left_tv, R.id.bt_goto_authenticate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.bt_goto_authenticate:
                // Checks run in order: empty name, empty ID, name format, then ID format. Only the
                // first failing check shows a toast, and the request is sent only when all of them
                // pass. For example, a blank name with a malformed ID shows only the name prompt.
                mName = mSiName.getRightEditText().getText().toString().trim();
                mIdCard = mSiIdCard.getRightEditText().getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.show(mContext,"请输入您的姓名");
                } else if (TextUtils.isEmpty(mIdCard)) {
                    ToastUtils.show(mContext,"请输入身份证号码");
                } else if (!RegexUtils.isLegalName(mName)) {
                    ToastUtils.show(NameAuthenticateActivity.this, R.string.correct_name);
                } else if (!RegexUtils.isLegalId(mIdCard)) {
                    ToastUtils.show(NameAuthenticateActivity.this, R.string.correct_id_num);
                } else {
                    String session = SPUtils.getSession();
                    // With no stored session nothing is sent and no message is shown.
                    if (session!=null){
                        mPresenter.nameAuthenticate(session,mName,mIdCard);
                    }
                }
                break;
        }
    }

}
