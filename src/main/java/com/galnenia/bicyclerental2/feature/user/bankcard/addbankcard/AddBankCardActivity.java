/*
 * Collects the cardholder's name, phone, ID number and bank card number, pre-fills name and ID
 * from stored real-name data, and checks the input when the commit button is clicked. A valid
 * commit only asks the presenter to look up the bank name for the card. Binding happens later, in
 * showGetBankNameSuccess, using the values saved into the member fields at click time. On bind
 * success the activity returns RESULT_OK with a "result" extra of 1 to the activity that opened it
 * through newInstance, then finishes.
 */
package com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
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

/**
 * @desc:添加银行卡页面
 */
public class AddBankCardActivity extends AppBaseActivity<AddBankCardPresenter> implements AddBankCardContract.View {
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
    @BindView(R.id.si_bank_card)
    SegmentItem mSiBankCard;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * These four fields hold the input captured on the last commit click; showGetBankNameSuccess
     * reads them after the asynchronous lookup, so they are assigned before getBankName is called.
     */
    private String mName;
    private String mPhone;
    private String mIDCard;
    private String mBankCard;
    /**
     * Request code used with startActivityForResult in newInstance; the caller compares it in its
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 12;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }


    /**
     * Precondition: context must be an Activity, otherwise the cast below throws
     * ClassCastException; that activity receives the result.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }


    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        // Filters are installed before initData pre-fills the fields, so setText is capped by them
        // too; for example, a stored ID of 20 characters shows only its first 18.
        initEditText();
        initData();
    }


    private void initEditText() {
        //姓名软键盘
        mSiName.getRightEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        //银行卡号软键盘和长度控制
        mSiBankCard.getRightEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any earlier filters on the field; the 19-character cap limits length
        // only, and the card format is checked on commit by RegexUtils.checkBankCard.
        mSiBankCard.getRightEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        //手机号码软键盘和长度控制
        mSiPhone.getRightEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        // Caps the phone at 11 characters; the format is checked on commit by RegexUtils.isMobile.
        mSiPhone.getRightEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        //身份证号码长度控制
        mSiIdCard.getRightEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
    }

    /**
     * 初始化用户实名认证信息
     */
    private void initData() {
        // TextUtils.isEmpty treats null as empty, so a missing stored value simply leaves the
        // field blank.
        String realName = SPUtils.getRealName();
        String idCard = SPUtils.getIDCard();
        if (!TextUtils.isEmpty(realName)) {
            //姓名以"1"开头时不进行初始化
            if (!realName.startsWith("1")) {
                mSiName.getRightEditText().setText(realName);

            }
        }
        if (!TextUtils.isEmpty(idCard)) {
            mSiIdCard.getRightEditText().setText(idCard);
        }
        //若用户进行了实名认证，则该栏为不可编辑状态
        if (SPUtils.getCertificationState()) {
            mSiName.getRightEditText().setEnabled(false);
            mSiIdCard.getRightEditText().setEnabled(false);
            mTvWarning.setVisibility(View.GONE);
        } else {
            mSiName.getRightEditText().setEnabled(true);
            mSiIdCard.getRightEditText().setEnabled(true);
            mTvWarning.setVisibility(View.VISIBLE);
        }
    }


    /**
     * dagger注入
     *
     * @param appComponent
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to UserModule as the contract view, then injects mPresenter; the
        // presenter is null until this runs.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }


    /**
     * 获取银行名称成功
     *
     * @param bankName 银行名称
     */
    @Override
    public void showGetBankNameSuccess(String bankName) {
        // A null or empty bank name stops the flow with a toast. The arguments follow the
        // bindBankCard order: card, bank name, name, ID, phone.
        if (!TextUtils.isEmpty(bankName)) {
            mPresenter.bindBankCard(mBankCard, bankName, mName, mIDCard, mPhone);
        } else {
            ToastUtils.show(this, "未获取到银行卡信息，不可绑定");
        }
    }

    /**
     * 获取银行卡名称失败
     *
     * @param message 错误原因
     */
    @Override
    public void showGetBankNameFailure(String message) {
        ToastUtils.show(this, message);
    }


    /**
     * 提交信息失败
     */
    @Override
    public void showError() {
        // Runs the base error handling first, then shows the submit-failed toast.
        super.showError();
        ToastUtils.show(mContext, "提交失败,请稍后重试");
    }

    /**
     * 绑定银行卡成功
     */
    @Override
    public void showBindBankCardSuccess() {
        ToastUtils.show(this, "绑定银行卡成功");
        // The caller reads the "result" value of 1 from the extras together with RESULT_OK.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("result", 1);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 绑定银行卡失败
     *
     * @param message
     */
    @Override
    public void showBindBankCardFailure(String message) {
        ToastUtils.show(this, message);
    }


    /**
     * 根据按钮id实现不同点击事件
     */
    @OnClick({R.id.tv_commit, R.id.left_tv})
    public void onViewClicked(View view) {
        // Finishing through left_tv never calls setResult, so the caller gets RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_commit:
                mName = mSiName.getRightEditText().getText().toString();
                mPhone = mSiPhone.getRightEditText().getText().toString();
                mIDCard = mSiIdCard.getRightEditText().getText().toString();
                mBankCard = mSiBankCard.getRightEditText().getText().toString();
                // All empty checks run first, in the order name, phone, ID, card, and only then
                // the format checks in the same order. Each failure shows one toast and returns.
                // For example, with a badly formed name and an empty phone, the empty-phone toast
                // is the one shown.
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.show(mContext, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtils.show(mContext, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mIDCard)) {
                    ToastUtils.show(mContext, "请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(mBankCard)) {
                    ToastUtils.show(mContext, "请输入银行卡号");
                    return;
                }
                if (!RegexUtils.isLegalName(mName)){
                    ToastUtils.show(this,R.string.correct_name);
                    return;
                }
                if (!RegexUtils.isMobile(mPhone)){
                    ToastUtils.show(this,R.string.correct_phone);
                    return;
                }
                if (!RegexUtils.isLegalId(mIDCard)){
                    ToastUtils.show(this,R.string.correct_id_num);
                    return;
                }
                if (!RegexUtils.checkBankCard(mBankCard)){
                    ToastUtils.show(this,R.string.correct_bank_num);
                    return;
                }
                // Only the bank name lookup starts here; binding waits for showGetBankNameSuccess.
                mPresenter.getBankName(mPhone, mBankCard);
                break;
            default:
                break;
        }
    }
}
