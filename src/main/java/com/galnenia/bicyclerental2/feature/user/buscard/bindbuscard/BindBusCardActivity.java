/*
 * Screen where a user enters a bus card number, name, ID number and phone to bind a bus card.
 * onInitActivity fills in name and ID from SPUtils and sets input types. The commit button checks
 * the four fields on the device and, only if all pass, hands them to the injected presenter. The
 * presenter reports back through showBindBusCardSuccess, which returns RESULT_OK to the caller and
 * closes the screen, or through showBindBusCardFailure and showError, which only show a toast and
 * leave the form open.
 */
package com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

public class BindBusCardActivity extends AppBaseActivity<BindBusCardPresenter> implements BindBusCardContract.View {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_warning)
    TextView mTvWarning;
    @BindView(R.id.si_name)
    SegmentItem mSiName;
    @BindView(R.id.si_phone)
    SegmentItem mSiPhone;
    @BindView(R.id.si_Id_card)
    SegmentItem mSiIdCard;
    @BindView(R.id.si_bus_card)
    SegmentItem mSiBusCard;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Request code the caller sees in onActivityResult when this screen finishes with a result
     * after a successful bind.
     */
    public static final int REQUEST_CODE = 11;

    /**
     * Starts the screen for a result with REQUEST_CODE; the context must be an Activity, since it
     * is cast to one, and that activity receives the result.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, BindBusCardActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the user component with a UserModule constructed from this activity and fills
        // mPresenter via inject(this), which the commit handler relies on.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_bus_card;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        initData();
        initEditText();
    }

    /**
     * The bus card field takes digits only and the phone field gets a phone keypad; the ID card
     * field keeps whatever input type the layout gives it.
     */
    private void initEditText() {
        mSiName.getRightEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        mSiBusCard.getRightEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mSiPhone.getRightEditText().setInputType(InputType.TYPE_CLASS_PHONE);
    }

    private void initData() {
        String realname = SPUtils.getRealName();
        String IDCard = SPUtils.getIDCard();
        // Empty stored values are skipped, so the fields keep their layout defaults instead of
        // being overwritten with blank text; bus card and phone are never filled in here.
        if (!TextUtils.isEmpty(realname)) {
            mSiName.getRightEditText().setText(realname);
        }
        if (!TextUtils.isEmpty(IDCard)) {
            mSiIdCard.getRightEditText().setText(IDCard);
        }
    }


    @Override
    public void showBindBusCardSuccess() {
        ToastUtils.show(BindBusCardActivity.this, "绑定公交卡成功");
        // Puts result=1 in the extras alongside RESULT_OK, then finishes so the caller's
        // onActivityResult runs with REQUEST_CODE.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("result", 1);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    public void showBindBusCardFailure(String msg) {
        // Failure only shows the message as a toast and leaves the form filled, so the user can
        // correct it and submit again.
        ToastUtils.show(BindBusCardActivity.this, msg);
    }

    @Override
    public void showError() {
        // Runs the base error handling first, then adds a generic retry toast; the screen stays
        // open.
        super.showError();
        ToastUtils.show(mContext, "提交失败,请稍后重试");
    }

    /**
     * Back and commit share this handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.left_tv, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_commit:
                String bus_card = mSiBusCard.getRightEditText().getText().toString();
                String name = mSiName.getRightEditText().getText().toString();
                String id_card = mSiIdCard.getRightEditText().getText().toString();
                String phone = mSiPhone.getRightEditText().getText().toString();
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // appears: emptiness of bus card, name, ID card and phone, then format of name,
                // phone and ID card. For example, an empty bus card together with a malformed
                // phone reports only the bus card.
                if (TextUtils.isEmpty(bus_card)) {
                    ToastUtils.show(mContext, "请填写公交卡号");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(mContext, "请填写绑定人姓名");
                    return;
                }
                if (TextUtils.isEmpty(id_card)) {
                    ToastUtils.show(mContext, "请填写绑定人身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(mContext, "请填写手机号码");
                    return;
                }
                if (!RegexUtils.isLegalName(name)) {
                    ToastUtils.show(this, R.string.correct_name);
                    return;
                }
                if (!RegexUtils.isMobile(phone)) {
                    ToastUtils.show(this, R.string.correct_phone);
                    return;
                }
                if (!RegexUtils.isLegalId(id_card)) {
                    ToastUtils.show(this, R.string.correct_id_num);
                    return;
                }
                // Reached only when every check passes; the bus card number has no format check
                // beyond being non-empty.
                mPresenter.bindBusCard(bus_card, name, id_card, phone);
                break;
        }
    }


}
