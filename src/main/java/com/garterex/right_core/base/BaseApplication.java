/*
 * Application subclass that keeps a static reference to itself, copies the debug flag into
 * AppUtils and installs the crash handler at startup; getInstance returns null until onCreate has
 * run.
 */
package com.garterex.right_core.base;

import android.app.Application;

import com.garterex.right_core.util.ActivityManager;
import com.garterex.right_core.util.CrashHandlerUtils;
import com.garterex.right_core.util.security.AppUtils;

public class BaseApplication extends Application {

    private static BaseApplication INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;

        // 同步isDebug值至配置类AppUtils
        AppUtils.syncIsDebug(getApplicationContext());

        initCrashHandler();
    }

    public static BaseApplication getInstance() {
        return INSTANCE;
    }

    private void initCrashHandler() {
        CrashHandlerUtils.getInstance().init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ActivityManager.exitApplication();
    }


}
