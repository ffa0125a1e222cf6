/*
 * Lets a user call one of two service numbers shown on screen. A tap stores the number's trimmed
 * text in mPhoneNum, runs the call-permission check, then shows that number's confirm dialog;
 * confirming goes to doCall. doCall tries a direct call and watches the call state for one second,
 * and if no off-hook or ringing state appears and the screen was not stopped meanwhile, opens the
 * dialer with the number filled in. The flags mIsJumpToDial and mJumpOut carry that decision
 * between the listener, the timer thread and onStop.
 */
package com.galnenia.bicyclerental2.feature.user.contactservice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.base.BaseActivity;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.util.app.permission.PermissionUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ContactServiceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_server_phone1)
    TextView mTvServerPhone1;
    @BindView(R.id.tv_server_phone2)
    TextView mTvServerPhone2;
    /**
     * Set on each tap before the permission check, so call() and jumpToDial() read whichever
     * number was tapped last.
     */
    private String mPhoneNum;
    private DialogFactory mDialogFactory;
    private DialogFactory mSecondDialogFactory;
    /**
     * Set by the call-state listener on an off-hook or ringing state; cleared at the start of each
     * doCall.
     */
    private boolean mIsJumpToDial;
    /**
     * Set in onStop and cleared in doCall; true suppresses the dialer fallback.
     */
    private boolean mJumpOut;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_service;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {

    }

    public static void newInstance(Context context) {
        final Intent intent = new Intent(context, ContactServiceActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_tv, R.id.tv_server_phone1, R.id.tv_server_phone2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_server_phone1:
                mPhoneNum = mTvServerPhone1.getText().toString().trim();
                checkCallPermission();
                break;
            case R.id.tv_server_phone2:
                mPhoneNum = mTvServerPhone2.getText().toString().trim();
                checkSecondCallPermission();
                break;
            default:
                break;
        }
    }

    private void checkSecondCallPermission() {
        PermissionUtils.checkCallPermission(mContext, () -> {
            makeSecondCall();
        });
    }

    private void checkCallPermission() {
        PermissionUtils.checkCallPermission(mContext, () -> {
            makeCall();
        });
    }

    private void makeSecondCall() {
        // Built only on first use, so its message is the mPhoneNum of that first tap; later taps
        // re-show the same dialog with the same message.
        if (mSecondDialogFactory == null) {
            mSecondDialogFactory = new DialogFactory.Builder(this)
                    .setTitle("拨打电话")
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setMessage(mPhoneNum)
                    .setLeftBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setRightBtnText("呼叫")
                    .setRightBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialog) {
                            doCall(dialog);
                        }
                    })
                    .create();
            mSecondDialogFactory.show();
        } else {
            mSecondDialogFactory.show();
        }
    }

    /**
     * Flags are cleared before calling so a state from an earlier attempt can't count. Example:
     * with CALL_PHONE granted the call goes off-hook within the 1000 ms window, mIsJumpToDial
     * becomes true and the timer does nothing; if call() returned early, no state arrives and
     * after 1000 ms the toast shows and the dialer opens.
     */
    private void doCall(DialogFactory dialog) {
        mJumpOut = false;
        mIsJumpToDial = false;
        call();
        dialog.dismiss();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        PhoneStateListener listener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phone) {
                super.onCallStateChanged(state, phone);

                Log.e("ContactService", "state=" + state);

                if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    mIsJumpToDial = true;
                }

                //来电
                if (TelephonyManager.CALL_STATE_RINGING == state) {
                    mIsJumpToDial = true;
                }

                if (state == TelephonyManager.CALL_STATE_IDLE) {
                    Log.e("ContactService", "Idle");
                }
            }
        };
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        // The timer runs on its own thread, so after unregistering the listener and cancelling
        // itself it posts the fallback to the UI thread.
        Timer myTime = new Timer();
        myTime.schedule(new TimerTask() {
            @Override
            public void run() {
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
                myTime.cancel();
                if (!mIsJumpToDial) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Read on the UI thread at the last moment; a stop during that second
                            // skips the fallback.
                            if (!mJumpOut) {
                                ToastUtils.show(mContext, "需要权限");
                                jumpToDial();
                            }
                        }
                    });

                }
            }
        }, 1 * 1000);
    }

    /**
     * Same dialog as makeSecondCall, cached in mDialogFactory for the first number.
     */
    private void makeCall() {//弹窗口显示电话号码
        if (mDialogFactory == null) {
            mDialogFactory = new DialogFactory.Builder(this)
                    .setTitle("拨打电话")
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setMessage(mPhoneNum)
                    .setLeftBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialog) {
                            dialog.dismiss();
                        }
                    })
                    .setRightBtnText("呼叫")
                    .setRightBtnListener(new DialogFactory.OnBtnClickListener() {
                        @Override
                        public void onClick(DialogFactory dialog) {
                            doCall(dialog);
                        }
                    })
                    .create();
            mDialogFactory.show();
        } else {
            mDialogFactory.show();
        }
    }

    /**
     * Returns without starting anything when CALL_PHONE is not granted; doCall then sees no state
     * change and opens the dialer instead.
     */
    private void call() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNum));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * ACTION_DIAL only pre-fills the dialer and needs no call permission.
     */
    private void jumpToDial() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNum));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // The length check covers an interrupted request, which delivers empty result arrays.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                call();
            } else {
                ToastUtils.show(this, "您拒绝了权限无法通话");
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Read by doCall's timer to tell that the screen left the foreground after the call
        // attempt.
        mJumpOut = true;
    }
}
