package com.garterex.right_core.util;

import android.app.Activity;

import com.garterex.right_core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 堆栈管理: BaseActivity adds itself in onCreate and removes itself in onDestroy, so the
 * stack holds every live activity of the app, the newest on top.
 */
public class ActivityManager {

    private static final Stack<Activity> sActivityStack = new Stack<>();

    private ActivityManager() {
    }

    /**
     * 添加Activity到堆栈
     */
    public static void addActivity(Activity activity) {
        sActivityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity
     */
    public static void removeActivity(Activity activity) {
        sActivityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(sActivityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivityStack.clear();
    }

    /**
     * 结束除指定类以外的所有Activity
     */
    public static void finishAllExcept(Class<?> cls) {
        List<Activity> kept = new ArrayList<>();
        for (Activity activity : new ArrayList<>(sActivityStack)) {
            if (activity.getClass().equals(cls)) {
                kept.add(activity);
            } else if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        sActivityStack.retainAll(kept);
    }

    /**
     * 是否有Activity处于前台
     */
    public static boolean hasActivityInForeground() {
        for (Activity activity : sActivityStack) {
            if (activity instanceof BaseActivity && ((BaseActivity) activity).isForeground()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 退出应用程序: finishes every activity, then ends the app's process.
     */
    public static void exitApplication() {
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
