/*
 * Collects a phone number, a verification code and a password typed twice, checks them locally and
 * passes them to the injected presenter, which answers through the View callbacks such as
 * showSendVerifyCodeSuccess and registerSuccess. onInitActivity sets up two kinds of listener. An
 * Rx combineLatest over the four fields enables the register button only while none of them is
 * empty. Text watchers colour and enable the get-code button. A confirmed code send starts a
 * 60-second countdown whose subscription is kept in tDisposables, and the phone watcher reads that
 * set's size so the button stays disabled while a countdown runs.
 */
package com.galnenia.bicyclerental2.feature.user.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.garterex.right_core.util.AndroidUtils;
import com.garterex.right_core.util.RegexUtils;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.Config.H5Request;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;
import com.galnenia.bicyclerental2.listener.TextWatcherAdapter;
import com.galnenia.bicyclerental2.util.app.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends AppBaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_getVerify)
    TextView tvGetVerifyCode;
    @BindView(R.id.et_set_password)
    EditText etSetPassword;
    @BindView(R.id.et_sure_set_password)
    EditText etSureSetPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_vsa)
    TextView tvVsa;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Builds the user component with a UserModule that wraps this activity as the view, then
     * injects it, which fills mPresenter through RegisterActivity_MembersInjector.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    public static void newInstance(Context context) {
        // No new-task flag is added, so callers pass an Activity context.
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        // RxTextView.textChanges emits the current text as soon as it is subscribed, so
        // combineLatest produces a value right away and the register button starts out in the
        // right state.
        setupOnTextChanged();
        initListener();
    }

    private void initListener() {
        titleBar.getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left text acts as a back button and simply closes this screen.
                finish();
            }
        });
        //   验证码   灰色未点击   可以点击蓝色
        etPhone.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters counts as a complete phone number. The button turns
                // primary-coloured, but it is enabled only when tDisposables is empty, meaning no
                // countdown is running; typing the 11th digit mid-countdown recolours it and
                // leaves it disabled.
                if (s.length() == 11) {
                    tvGetVerifyCode.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                    tvGetVerifyCode.setEnabled(tDisposables.size() == 0);
                } else {
                    // Any other length, such as deleting one digit, greys and disables the button
                    // even during a countdown, though the countdown's onComplete re-enables it
                    // regardless of length.
                    tvGetVerifyCode.setTextColor(ContextCompat.getColor(mContext, R.color.verify_text));
                    tvGetVerifyCode.setEnabled(false);
                }
            }
        });
        etSetPassword.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void afterTextChanged(Editable s) {
                // Only warns and does not truncate or block input; the toast fires on every edit
                // that leaves exactly 12 characters.
                if (s.length() == 12){
                    ToastUtils.show(mContext, "密码最长为12位");
                }
            }
        });
    }
    /**
     * Receives clicks from the debounced listeners that RegisterActivity_ViewBinding attaches to
     * these three ids.
     */
    @OnClick({R.id.tv_getVerify, R.id.tv_register,R.id.tv_vsa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getVerify:
                getVerifyCode();
                break;
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_vsa:
                // This is the last case, so the missing break has no effect.
                H5Activity.newInstance(mContext, H5Request.USE_BIKE_PROTOCOL);
        }
    }

    private void register() {
        AndroidUtils.hideKeyboard(etPhone);
        String phone = etPhone.getText().toString().trim();
        // Checks run in this order: phone format, then the length of the trimmed first password,
        // then equality of the two passwords. The first failure shows its toast and returns, so
        // each tap gives at most one message. The verification code is only required to be
        // non-empty by the button gating.
        if (!RegexUtils.checkPhone(phone)){
            ToastUtils.show(this, "手机号格式错误");
            return;
        }
        String password1 = etSetPassword.getText().toString().trim();
        String password2 = etSureSetPassword.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();
        // Length is measured after trimming, so "  12345 " counts as 5 and is rejected; only
        // password1 is length-checked, since the equality test covers password2.
        if (password1.length() < 6) {
            ToastUtils.show(mContext, "密码设置不得少于6位");
            return;
        }
        if (TextUtils.equals(password1, password2)) {
            // The presenter reports the outcome through registerSuccess, registerFailure or, for a
            // wrong code, showSendVerifyCodeFailure.
            mPresenter.register(phone, password1, verifyCode);
        } else {
            ToastUtils.show(mContext, "两次输入密码不一致,请重新输入");
        }
    }

    @Override
    public void showSendVerifyCodeSuccess() {
        ToastUtils.show(mContext, "验证码发送成功");
        // The countdown starts only after the presenter has seen codeId 1, so failed or throttled
        // sends leave the button usable.
        getVerifyCodeSuccess();
    }

    @Override
    public void showSendVerifyCodeFailure(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showSendVerifyTooMuch() {
        ToastUtils.show(mContext, "验证码发送次数过多");
    }

    @Override
    public void registerSuccess() {
        ToastUtils.show(mContext, "注册成功");
        CommonUtils.gotoLoginWithFinishAll(mContext);
    }

    @Override
    public void registerFailure(String msg) {
        ToastUtils.show(mContext,msg);
    }

    private void setupOnTextChanged() {
        // Recomputes on every change to any field from the latest value of all four. For example,
        // phone "138", code "", password "a", repeat "a" gives false because the code is empty.
        Observable.combineLatest(RxTextView.textChanges(etPhone), RxTextView.textChanges(etVerifyCode),
                RxTextView.textChanges(etSetPassword), RxTextView.textChanges(etSureSetPassword), new Function4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence phone, CharSequence verifyCode, CharSequence setPwd, CharSequence pwdAgain) throws Exception {
                        return !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(setPwd) || TextUtils.isEmpty(pwdAgain));
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enable) throws Exception {
                tvRegister.setEnabled(enable);
            }
        });
    }

    //获取验证码
    private void getVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        // The empty check comes before the format check so that an empty field gets its own "enter
        // a phone number" toast.
        if (!TextUtils.isEmpty(phone)) {
            if (!RegexUtils.checkPhone(phone)){
                ToastUtils.show(this, "手机号格式错误");
                return;
            }
            // The presenter answers through showSendVerifyCodeSuccess, showSendVerifyCodeFailure
            // or showSendVerifyTooMuch.
            mPresenter.getVerifyCode(phone);
        } else {
            ToastUtils.show(mContext, "请输入手机号");
        }
    }

    /**
     * Holds only the countdown subscription, and its size doubles as a "countdown running" flag
     * for the phone watcher: 1 during a countdown, 0 otherwise.
     */
    private final CompositeDisposable tDisposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a running countdown so no tick reaches the views after destroy. A
        // CompositeDisposable that has been disposed also disposes anything added to it later.
        tDisposables.dispose();
    }

    //获取验证码成功
    private void getVerifyCodeSuccess() {
        // interval with a zero initial delay emits 0, 1, 2, … once a second on the main thread.
        // take(61) keeps 0 through 60, and map turns them into 60 down to 0, so the button shows
        // "60s" at once and "0s" after 60 seconds, then onComplete switches it to the resend text.
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added in onSubscribe, before the first tick, so tDisposables.size() is 1
                        // for the whole countdown and the button is disabled from the start.
                        tDisposables.add(d);
                        tvGetVerifyCode.setEnabled(false);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            tvGetVerifyCode.setText(aLong + "s");
                        } catch (Exception e) {
                            // Clearing here stops the countdown without running onComplete, so the
                            // button stays disabled until the phone watcher sees 11 characters
                            // again with an empty set.
                            tDisposables.clear();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        try {
                            tvGetVerifyCode.setEnabled(true);
                            tvGetVerifyCode.setText(getString(R.string.resend));
                            // Clearing returns the set's size to 0, which lets the phone watcher
                            // enable the button on later edits.
                            tDisposables.clear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
