/*
 * Splash screen that decides where the app starts. It reads first-install, lead and session flags
 * from SPUtils, then waits two seconds on a main-thread timer before it opens LeadActivity, the
 * login screen or RentActivity and finishes itself. The three goto methods differ only in their
 * target. Each timer subscription sits in mCompositeDisposable so that onDestroy can cancel a
 * pending jump.
 */
package com.galnenia.bicyclerental2.feature.user.loading;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.user.lead.LeadActivity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoadingActivity extends AppCompatActivity {

    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This applies only to a non-first launch. When the system set
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT, an existing task is being brought forward, so the splash
        // finishes at once instead of routing again over the screens already open.
        if (!SPUtils.getsFirstInstall()) {
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_loading);
        // The flag is cleared only after the check above has read it, so the very first launch
        // never takes the early-finish path.
        SPUtils.saveIsFirstInstall(false);
        // LeadActivity takes precedence over everything. Otherwise an empty session means login,
        // and any non-empty session goes straight to RentActivity without being validated here.
        if (SPUtils.isNeedGotoLead()) {
            gotoLead();
        } else {
            if (TextUtils.isEmpty(SPUtils.getSession())) {
                gotoLogin();
            } else {
                gotoRent();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the timers means a user who leaves during the two-second wait does not get a
        // target screen started from a destroyed activity.
        mCompositeDisposable.clear();
        mCompositeDisposable = null;
    }

    private void gotoLead() {
        Disposable subscribe = Observable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LeadActivity.newInstance(LoadingActivity.this);
                        finish();
                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    private void gotoRent() {
        Disposable subscribe = Observable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        RentActivity.actionStart(LoadingActivity.this);
                        finish();
                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    private void gotoLogin() {
        Disposable subscribe = Observable.timer(2000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LoginActivity.newInstance(LoadingActivity.this);
                        finish();
                    }
                });
        mCompositeDisposable.add(subscribe);
    }
}
