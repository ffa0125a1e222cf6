/*
 * Shows the user's bound bank cards and lets the user unbind a card or add one. On start the list
 * is set up, then getData shows the loading state and asks the presenter for cards. The presenter
 * answers through the View callbacks, which refill mBankCardList and switch the StatusLayout
 * between content, empty and error. Long-pressing a card opens a confirm dialog that unbinds by
 * card number. An unbind success or a positive result from the add-card screen reloads the whole
 * list.
 */
package com.galnenia.bicyclerental2.feature.user.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.user.BankCardAdapter;
import com.galnenia.bicyclerental2.data.user.bean.BankCardResponse;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;
import com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard.AddBankCardActivity;
import com.galnenia.bicyclerental2.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:我的银行卡页面：列出已绑定的银行卡，长按解绑，底部按钮添加
 */
public class BankCardActivity extends AppBaseActivity<BankCardPresenter> implements BankCardContract.View {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.rv_bank_card)
    RecyclerView mRvBankCard;
    @BindView(R.id.tv_add_bank_card)
    TextView mTvAddBankCard;

    /**
     * The adapter is built with this same list, and the callbacks only clear and refill it in
     * place before notifying the adapter.
     */
    private List<BankCardResponse> mBankCardList = new ArrayList<>();
    private BankCardAdapter mBankCardAdapter;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, BankCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    /**
     * dagger注入
     *
     * @param appComponent
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Passing this activity to UserModule makes it the View the presenter talks to. getData
        // calls mPresenter, so the injection has to be done by the time getData runs.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        // The adapter is created first because every list callback calls notifyDataSetChanged on
        // mBankCardAdapter.
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        mRvBankCard.setLayoutManager(virtualLayoutManager);
        // The DelegateAdapter wraps the bank card adapter, which lays out the rows as a single
        // column through LinearLayoutHelper.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mBankCardAdapter = new BankCardAdapter(new LinearLayoutHelper(), mContext, mBankCardList);
        //长按解绑
        mBankCardAdapter.setOnItemLongClickListener(new OnItemLongClickListener<BankCardResponse>() {
            @Override
            public void onItemLongClick(View view, BankCardResponse data, int position) {
                // The long-pressed card is passed along, so the dialog can send that card's
                // number.
                showUnBindDialog(data);
            }
        });
        delegateAdapter.addAdapter(mBankCardAdapter);
        mRvBankCard.setAdapter(delegateAdapter);
    }

    private void getData() {
        // Loading is shown before the request. Each reply then replaces it: content on cards,
        // empty data on none, and error on failure.
        mStatusLayout.showLoading();
        mPresenter.getBankCard();
    }

    /**
     * 确认解绑对话框
     */
    private void showUnBindDialog(final BankCardResponse bankCard) {
        new DialogFactory.Builder(mContext, "友情提示")
                .setMessage("确定解绑该银行卡么？")
                .setLeftBtnText("确定")
                .setLeftBtnListener(new DialogFactory.OnBtnClickListener() {
                    @Override
                    public void onClick(DialogFactory dialog) {
                        dialog.dismiss();
                        // The dialog is closed before the request is sent. The row is not removed
                        // locally; the list changes only after showUnBindBankCardSuccess reloads
                        // it.
                        mPresenter.unBindBankCard(bankCard.getBankCardNo());
                    }
                })
                .setRightBtnText("取消")
                .setRightBtnListener(new DialogFactory.OnBtnClickListener() {
                    @Override
                    public void onClick(DialogFactory dialog) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showGetBankCardSuccess(List<BankCardResponse> bankCardList) {
        // The list is replaced and not appended to. For example, a reply with two cards leaves
        // exactly those two, whatever was shown before.
        mStatusLayout.showContent();
        mBankCardList.clear();
        mBankCardList.addAll(bankCardList);
        mBankCardAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyBankCard() {
        // Old rows are cleared so they don't remain after, for example, the last card is unbound
        // and the reload comes back empty.
        mBankCardList.clear();
        mBankCardAdapter.notifyDataSetChanged();
        mStatusLayout.showEmptyData();
    }

    @Override
    public void showGetBankCardFailure(String message) {
        // The list data is left as it was; only a toast and the error state are shown.
        ToastUtils.show(this, message);
        mStatusLayout.showError();
    }

    @Override
    public void showUnBindBankCardSuccess() {
        ToastUtils.show(this, "解绑银行卡成功");
        // The list is reloaded from the server rather than edited locally, which also re-shows the
        // loading state.
        getData();
    }

    @Override
    public void showUnBindBankCardFailure(String message) {
        // A failed unbind only toasts; the list and the status layout stay as they were.
        ToastUtils.show(this, message);
    }

    @Override
    public void showError() {
        // Keeps the base class's handling and also puts the status layout in its error state,
        // which replaces the loading state.
        super.showError();
        mStatusLayout.showError();
    }

    @OnClick({R.id.left_tv, R.id.tv_add_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_add_bank_card:
                // Opens the add-card screen. The list is refreshed only through onActivityResult
                // below.
                AddBankCardActivity.newInstance(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加银行卡成功后刷新列表
        if (requestCode == AddBankCardActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            int result = data.getIntExtra("result", 0);
            if (result == 1) {
                getData();
            }
        }
    }
}
