/*
 * Shows a screen where the user types a bike number and returns it to the calling activity as a
 * result. The confirm button stays disabled until the trimmed input is exactly ten characters
 * long. Confirming puts the number in the result under the key "result" with RESULT_OK and
 * finishes. The left title button finishes without setting a result. The soft keyboard is raised
 * half a second after setup.
 */
package com.galnenia.bicyclerental2.feature.rent.manualunlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.VerifyEditView;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.rent.DaggerRentComponent;
import com.galnenia.bicyclerental2.feature.rent.RentModule;
import com.galnenia.bicyclerental2.listener.TextWatcherAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class ManualUnLockActivity extends AppBaseActivity<ManualUnLockPresenter> implements ManualUnLockContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edtTxtVerify)
    VerifyEditView edtTxtVerify;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * The request code passed to startActivityForResult, which callers match in onActivityResult.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * The context must be an Activity because it is cast to start this screen for a result; any
     * other context fails the cast.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ManualUnLockActivity.class);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the rent component with this activity as the view and injects it, which sets the
        // presenter field.
        DaggerRentComponent.builder()
                .appComponent(appComponent)
                .rentModule(new RentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual_unlock;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        // Disabled first, so an empty field cannot be confirmed before the watcher has seen any
        // text.
        tvSure.setEnabled(false);
        initListener();
        showKeyBoard();
    }

    private void initListener() {
        edtTxtVerify.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String bikeNo = edtTxtVerify.getText().toString().trim();
                // Length is checked after trimming. For example, "0123456789" enables the button,
                // while nine digits padded with spaces do not.
                if (bikeNo.length() == 10) {
                    tvSure.setEnabled(true);
                } else {
                    tvSure.setEnabled(false);
                }
            }
        });
    }

    /**
     * Reads and trims the field again rather than relying on the watcher, then returns it through
     * the result intent's extras.
     */
    public void unLock() {
        String bikeNO = edtTxtVerify.getText().toString().trim();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", bikeNO);
        Log.i("bikeNO", bikeNO);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


    private void showKeyBoard() {
        //自动弹出键盘
        Timer timer = new Timer();
        // Runs once after 500 ms on the timer's own thread, then cancels the timer so that thread
        // ends.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) edtTxtVerify.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edtTxtVerify, 0);
                timer.cancel();
            }
        }, 500);
    }

    @OnClick({R.id.tv_sure, R.id.left_tv})
    public void onViewClicked(View view) {
        // Both bound clicks arrive here and are told apart by view id.
        int id = view.getId();
        if (id == R.id.tv_sure) {
            unLock();
        } else if (id == R.id.left_tv) {
            finish();
        }
    }
}
