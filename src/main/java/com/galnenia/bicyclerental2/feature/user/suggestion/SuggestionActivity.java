/*
 * Lets a user type feedback and send it. The activity gets its presenter from the user component
 * and binds its views and clicks. On commit it checks the trimmed text and hands it, with the
 * stored session, to SuggestionPresenter. The presenter answers through
 * showUpLoadSuggestionSuccess, which shows a toast and closes the screen, or through
 * showUpLoadSuggestionFailure, which only shows the message so the user can try again.
 * setupActivityComponent is what fills mPresenter, so it must run before any commit.
 */
package com.galnenia.bicyclerental2.feature.user.suggestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;
import com.galnenia.bicyclerental2.listener.TextWatcherAdapter;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

/**
 * 用户反馈意见
 */
public class SuggestionActivity extends AppBaseActivity<SuggestionPresenter> implements SuggestionContract.View {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.gl_h1)
    Guideline mGlH1;
    @BindView(R.id.gl_h2)
    Guideline mGlH2;
    @BindView(R.id.et_suggestion)
    EditText mEtSuggestion;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Starts the screen from the given Context without extras, so the screen needs no input.
     */
    public static void newInstance(Context context){
        Intent intent = new Intent(context, SuggestionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the user component on top of the app-wide one and injects this activity, which
        // assigns mPresenter through SuggestionActivity_MembersInjector.
        DaggerUserComponent
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        initWindow();
        initListener();
    }

    private void initListener() {
        mEtSuggestion.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The test is an equality, so the toast shows each time an edit leaves the text at
                // exactly 200 characters, for example when the 200th character is typed.
                if (s.length() == 200) {
                    ToastUtils.show(mContext, "输入量已到最大限制");
                }
            }
        });
    }

    //初始化Window
    private void initWindow() {
        // Keeps the keyboard hidden when the screen opens and resizes the window content when the
        // keyboard does appear, instead of letting it cover the content.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void showUpLoadSuggestionSuccess() {
        ToastUtils.show(this, "感谢您的反馈");
        // Only success closes the screen, so after a failure the typed text stays and can be sent
        // again.
        finish();
    }

    @Override
    public void showUpLoadSuggestionFailure(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showError() {
        // Runs the base error handling first, then adds a generic retry toast on top of it.
        super.showError();
        ToastUtils.show(mContext, "提交失败,请稍后重试");
    }

    @OnClick({R.id.left_tv, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    //提交意见
    private void commit() {
        // Trimming happens before CommonUtils.getLegalString, and the emptiness check looks at its
        // result, so input of only spaces is rejected below.
        String content = CommonUtils.getLegalString(mEtSuggestion.getText().toString().trim());
        Log.e("SuggestionActivity", "content:" + content);
        String session = SPUtils.getSession();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(this, "请输入您要反馈的意见");
            return;
        }
        // If no session is stored, the request is skipped and no message is shown.
        if (!TextUtils.isEmpty(session)) {
            mPresenter.upLoadSuggestion(content, session);
        }
    }
}
