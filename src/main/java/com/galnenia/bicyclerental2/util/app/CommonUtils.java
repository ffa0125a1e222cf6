/*
 * Static helpers for the app: logging out, checking for and installing updates, shared JSON
 * parsing, navigation that clears the activity stack, RSA request signing and version-string
 * comparison. The main update path starts at updateVersion. It compares the server version with
 * the installed one and chooses selectedUpdate or forceUpdate. Both build the text with
 * crateUIData and a custom dialog for AllenVersionChecker. Cancelling a forced update leads to
 * onForceCancel, which either finishes every activity or calls updateVersion again.
 * showUpdateApkDialog with updateApk is a second update path: it uses DialogFactory and the system
 * DownloadManager instead of the library.
 */
package com.galnenia.bicyclerental2.util.app;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garterex.right_core.util.ActivityManager;
import com.garterex.right_core.util.AndroidUtils;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.umeng.analytics.MobclickAgent;
import com.galnenia.bicyclerental2.Config;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.user.bean.VersionResp;
import com.galnenia.bicyclerental2.data.user.bean.VersionResponse;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.util.encrypt.Base64;
import com.galnenia.bicyclerental2.util.encrypt.RsaHelper;
import com.galnenia.bicyclerental2.util.encrypt.Util;
import com.galnenia.bicyclerental2.widget.BaseDialog;

public class CommonUtils {

    /**
     * The private constructor keeps this a static-only utility.
     */
    private CommonUtils() {
    }

    /**
     * Clears the stored session and user data and signs the analytics profile off, then opens the
     * login screen. ApiSubscriber calls this when the server reports an expired token.
     */
    public static void logout(Context context) {
        SPUtils.saveSession("");
        SPUtils.removeUserData();
        MobclickAgent.onProfileSignOff();

        LoginActivity.newInstance(context);
    }

    /**
     * 检查更新并下载
     *
     * @param isCheckNewVersion 已是最新版本时是否提示
     */
    public static void updateVersion(final Context context, VersionResp response, boolean isCheckNewVersion) {
        // The installed versionName is the value the server version is compared against.
        String versionName = AndroidUtils.getPackageInfo(context).versionName;
        // An empty server version always shows "no new version", even when isCheckNewVersion is
        // false.
        if (TextUtils.isEmpty(response.getVersion())) {
            ToastUtils.show(context, "无新版本可更新");
            return;
        }
        // Only a strictly newer server version starts an update. For example, server "1.2.10"
        // against installed "1.2.9" compares positive. A bugType other than the two constants does
        // nothing.
        if (compareVersion(response.getVersion(), versionName) > 0) {
            switch (response.getBugType()) {
                case Config.VersionData.UPDATE_SELECTED://普通更新
                    selectedUpdate(context, response);
                    break;
                case Config.VersionData.UPDATE_FORCE://强制更新
                    forceUpdate(context, response);
                    break;
            }
        } else if (isCheckNewVersion) {
            ToastUtils.show(context, "已是最新版本");
        }
    }

    /**
     * 可选择的更新
     */
    private static void selectedUpdate(Context context, VersionResp response) {
        // downloadOnly is used because the version comparison was already done in updateVersion.
        AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData(response)) //仅下载，不比较版本
                .setForceRedownload(true)
                .setCustomVersionDialogListener(createSelectedUpdateDialog())
                .executeMission(context);
    }

    /**
     * 强制更新
     */
    private static void forceUpdate(final Context context, final VersionResp versionResp) {
        AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData(versionResp)) //仅下载，不比较版本
                .setForceRedownload(true)
                .setForceUpdateListener(new ForceUpdateListener() {
                    @Override
                    public void onShouldForceUpdate() {
                        // When a forced update is cancelled, the user must choose between exiting
                        // and retrying.
                        onForceCancel(context, versionResp);
                    }
                })
                .setCustomVersionDialogListener(createForceUpdateDialog())
                .executeMission(context);
    }

    /**
     * The dialog cannot be dismissed without a choice. Confirming finishes every activity tracked
     * by ActivityManager. The negative button reruns updateVersion with isCheckNewVersion false,
     * so the forced update prompt comes back until the user updates or exits.
     */
    private static void onForceCancel(final Context context, final VersionResp versionResp) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("取消强制升级将退出App")
                .setCancelable(false)
                .setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityManager.finishAll();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                updateVersion(context, versionResp, false);
            }
        }).create().show();
    }

    /**
     * 创建版本更新信息
     */
    private static UIData crateUIData(VersionResp response) {
        // Stays null for any other bugType, and String.format then writes "null" as the type
        // label.
        String bugTypeText = null;

        switch (response.getBugType()) {
            case Config.VersionData.UPDATE_FORCE:
                bugTypeText = "强制升级";
                break;
            case Config.VersionData.UPDATE_SELECTED:
                bugTypeText = "可选择升级";
                break;
        }

        UIData uiData = UIData.create();
        uiData.setTitle("升级至新版本：v" + response.getVersion());
        uiData.setDownloadUrl(response.getUrl());
        // The body is the server's description, a line break, and the update-type label.
        uiData.setContent(String.format("%s\n升级类型：%s", response.getVersionDescribe(), bugTypeText));
        return uiData;
    }

    private static CustomVersionDialogListener createSelectedUpdateDialog() {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                // The optional-update dialog can be dismissed by touching outside it, unlike the
                // forced one below.
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_selected_update);
                TextView textView = baseDialog.findViewById(R.id.tv_msg);
                TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
                tvTitle.setText(versionBundle.getTitle());
                textView.setText(versionBundle.getContent());
                baseDialog.setCanceledOnTouchOutside(true);
                return baseDialog;
            }
        };
    }

    private static CustomVersionDialogListener createForceUpdateDialog() {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_force_update);

                // Both outside touches and the back key are blocked, so the forced dialog cannot
                // be dismissed this way.
                baseDialog.setCanceledOnTouchOutside(false);
                baseDialog.setCancelable(false);
                TextView textView = baseDialog.findViewById(R.id.tv_msg);
                TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
                tvTitle.setText(versionBundle.getTitle());
                textView.setText(versionBundle.getContent());
                return baseDialog;
            }
        };
    }

    /**
     * Turns every "+" and "&" into a space, for example "a+b&c" becomes "a b c". A null argument
     * throws.
     */
    public static String getLegalString(String string) {
        return string.replace("+", " ")
                .replace("&", " ");
    }

    /**
     * Created on the first newGson call and reused after that; getNeededParams also reads it
     * through newGson.
     */
    private static Gson gson;

    public static Gson newGson() {
        //设置时间格式
        if (gson == null) {
            // Dates are read and written in the "yyyy-MM-dd HH:mm:ss" pattern.
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        }
        return gson;
    }

    @Nullable
    public static <T> T getNeededParams(Class<T> cls, String jsonParam) {
        Gson gson = newGson();
        T param = null;
        try {
            param = gson.fromJson(jsonParam, cls);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return param;
        }
    }

    /**
     * Clears activities above an existing LoginActivity, then finishes every other tracked
     * activity, so only the login screen remains.
     */
    public static void gotoLoginWithFinishAll(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        ActivityManager.finishAllExcept(LoginActivity.class);
    }

    /**
     * Does the same as gotoLoginWithFinishAll, but with RentActivity as the one screen kept.
     */
    public static void gotoRentWithFinishAll(Context context) {
        Intent intent = new Intent(context, RentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        ActivityManager.finishAllExcept(RentActivity.class);
    }

    /**
     * Signs data with the stored RSA private key and returns the signature as Base64. When no key
     * is stored, it returns an empty string instead of signing.
     */
    public static String getSign(String data) {
        String rsaPriKey = SPUtils.getRsaPrivateKey();
        if (!TextUtils.isEmpty(rsaPriKey)) {
            byte[] signByte = RsaHelper.signData(data, Util.getPrivKey(rsaPriKey));
            return Base64.encode(signByte);
        } else {
            return "";
        }
    }

    /**
     * 比较版本号的大小,前者大则返回一个正数,后者大返回一个负数,相等则返回0
     */
    public static int compareVersion(String version1, String version2) {
        // Neither argument may be null; a RuntimeException is thrown instead of returning a
        // result.
        if (version1 == null || version2 == null) {
            throw new RuntimeException("版本号不能为空");
        }

        String[] versionArr1 = version1.split("\\.");
        String[] versionArr2 = version2.split("\\.");

        int minLen = Math.min(versionArr1.length, versionArr2.length);
        int diff = 0;

        for (int i = 0; i < minLen; i++) {
            diff = versionArr1[i].length() - versionArr2[i].length();
            if (diff != 0) {
                return diff;
            }
            diff = versionArr1[i].compareTo(versionArr2[i]);
            if (diff != 0) {
                return diff;
            }
        }

        return versionArr1.length - versionArr2.length;
    }

    /**
     * Non-cancelable update prompt driven by the server's bugType. For a forced update, the left
     * button exits the app, and the right button starts the download while leaving the dialog
     * open. For an optional update, the left button only dismisses, and the right button dismisses
     * and downloads.
     */
    public static void showUpdateApkDialog(final VersionResponse appVersionInfo, final Context context) {
        // 弹出对话框
        // 是否需要强制更新
        final boolean needForceUpdate = appVersionInfo.getBugType() == Config.VersionData.UPDATE_FORCE;
        DialogFactory.Builder builder = new DialogFactory.Builder(context, "发现新版本")
                .setMessage("本次更新如下:\n" + appVersionInfo.getVersionDescribe()
                        + (needForceUpdate ? "\n\n此版本为强制升级版本" : "\n\n确认是否现在升级"))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
        builder.setLeftBtnText(needForceUpdate ? "退出" : "否")
                .setRightBtnText("是")
                .setLeftBtnListener(new DialogFactory.OnBtnClickListener() {
                    @Override
                    public void onClick(DialogFactory dialogFactory) {
                        if (needForceUpdate) {
                            ActivityManager.exitApplication();
                        } else {
                            dialogFactory.dismiss();
                        }
                    }
                })
                .setRightBtnListener(new DialogFactory.OnBtnClickListener() {
                    @Override
                    public void onClick(DialogFactory dialogFactory) {
                        // A forced update keeps the dialog on screen, so the user cannot continue
                        // without updating.
                        if (!needForceUpdate) {
                            dialogFactory.dismiss();
                        }
                        ToastUtils.show(context, "正在下载Apk");
                        updateApk(appVersionInfo.getUrl(), context);
                    }
                })
                .create()
                .show();
    }

    /**
     * Queues a system download over Wi-Fi or mobile data, with a visible notification while it
     * runs. The file is saved under a fixed name in the app's external files directory. If enqueue
     * throws, the error is printed and a toast is shown instead.
     */
    public static void updateApk(String downloadUrl, Context context) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setVisibleInDownloadsUi(true);
        request.setTitle("维护APP");
        request.setDescription("自行车维护端");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // A null type places the file at the root of the app-specific external files directory.
        request.setDestinationInExternalFilesDir(context, null, "自行车维护.apk");
        try {
            downloadManager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(context, "下载出现未知错误请联系客服");
        }
    }
}
