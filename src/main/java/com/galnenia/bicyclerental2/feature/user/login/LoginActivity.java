/*
 * Login screen. On start it wipes the stored session and user data, prefills the last phone
 * number, and enables the login button only while both fields hold text. Tapping login waits 100
 * ms, validates the trimmed input and hands it to the injected LoginPresenter, which answers
 * through loginSuccess, loginFailure or showError. Success saves the phone and opens RentActivity.
 * The back key and the title bar's left button also open RentActivity, while its right button
 * opens registration.
 */
package com.galnenia.bicyclerental2.feature.user.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.garterex.right_core.util.AndroidUtils;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.Config.H5Request;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;
import com.galnenia.bicyclerental2.feature.user.findbackpwd.FindBackPwdActivity;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;
import com.galnenia.bicyclerental2.feature.user.register.RegisterActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class LoginActivity extends AppBaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvFrPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_vsa)
    TextView tvVsa;

    /**
     * Holds the text-watching subscription; onDestroy clears it so the RxTextView watchers stop.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build().inject(this);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        // Reaching this screen logs the user out: the session is emptied, which is also the
        // condition LoadingActivity uses to route here.
        SPUtils.saveSession("");
        SPUtils.removeUserData();

        // This is the phone number saved by loginSuccess. When it is present the user only needs
        // to type the password, so focus moves there.
        String userPhoneNum = SPUtils.getUserPhoneNum();
        if (!TextUtils.isEmpty(userPhoneNum)) {
            etPhone.setText(userPhoneNum);
            etPwd.requestFocus();
        }

        // Runs after the prefill, so the phone watcher's first emission already sees the saved
        // number.
        initListener();
    }

    private void initListener() {
        setupOnTextChanged();
        titleBar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // Leaving login without signing in still goes to RentActivity, the same as
                // onBackPressed.
                RentActivity.actionStart(mContext);
                finish();
            }

            @Override
            public void onRightClick(View view) {
                RegisterActivity.newInstance(mContext);
            }
        });
    }

    private void setupOnTextChanged() {
        // combineLatest fires once both watchers have emitted, and RxTextView emits the current
        // text on subscribe; after that it fires on every edit. For example, a phone number with
        // an empty password gives false and disables the button. The check uses raw text, so a
        // password of only spaces enables the button; login() catches that case after trimming.
        Disposable stringDisposable = Observable
                .combineLatest(RxTextView.textChanges(etPhone), RxTextView.textChanges(etPwd),
                        new BiFunction<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {
                                return !TextUtils.isEmpty(charSequence) && !TextUtils.isEmpty(charSequence2);
                            }
                        })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        tvLogin.setEnabled(aBoolean);
                    }
                });
        mCompositeDisposable.add(stringDisposable);
    }

    @Override
    public void loginSuccess() {
        ToastUtils.show(mContext,"登录成功");
        // Stored trimmed so the next visit to this screen can prefill it.
        SPUtils.saveUserPhoneNum(etPhone.getText().toString().trim());
        RentActivity.actionStart(mContext);
        finish();
    }

    @Override
    public void showError() {
        // Base error handling runs first, then a generic login-failed toast is added.
        super.showError();
        ToastUtils.show(mContext,"登录失败,请重新登录");
    }

    @Override
    public void loginFailure(String message) {
        ToastUtils.show(mContext, message);
    }

    @OnClick({R.id.tv_forget_pwd, R.id.tv_login,R.id.tv_vsa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd:
                // Passes whatever phone was typed, possibly empty, so the recovery screen can
                // start from it.
                String phone = etPhone.getText().toString().trim();
                FindBackPwdActivity.newInstance(mContext, phone);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_vsa:
                H5Activity.newInstance(this,H5Request.USE_BIKE_PROTOCOL);
                break;
        }
    }

    private void login() {
        // The work runs 100 ms after the tap on the main thread, so the fields are read then, not
        // at tap time. Repeated taps each queue their own attempt.
        titleBar.postDelayed(() -> {
            AndroidUtils.hideKeyboard(etPhone);
            String phone = etPhone.getText().toString().trim();
            String pwd = etPwd.getText().toString().trim();
            // This re-checks after trimming because the button's enable rule does not trim: "  "
            // passes there but is stopped here.
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, R.string.place_input_phone_number, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                Toast.makeText(this, R.string.place_input_password, Toast.LENGTH_SHORT).show();
                return;
            }
            mPresenter.login(phone, pwd);
        }, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.clear();
        mCompositeDisposable = null;
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; it always opens RentActivity and closes
        // login.
        RentActivity.actionStart(mContext);
        finish();
    }
}
