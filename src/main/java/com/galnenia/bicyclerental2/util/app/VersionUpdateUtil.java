/*
 * Starts an in-app upgrade for the version described by a VersionResp, using AllenVersionChecker
 * in download-only mode. updateVersion builds the dialog text with crateUIData and picks a custom
 * dialog by bug type: 1 gives a dismissible optional-upgrade dialog, and 2 gives a non-cancellable
 * forced-upgrade dialog plus a force listener. Turning down a forced upgrade leads to
 * onForceCancel, which either closes every activity or calls updateVersion again, so the user
 * stays in the upgrade flow until they upgrade or quit.
 */
package com.galnenia.bicyclerental2.util.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.garterex.right_core.util.ActivityManager;
import com.galnenia.bicyclerental2.Config;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.user.bean.VersionResp;
import com.galnenia.bicyclerental2.widget.BaseDialog;

public class VersionUpdateUtil {

    private VersionUpdateUtil() {
    }

    /**
     * Any bug type other than 1 or 2 sets no custom dialog or force listener. The context and
     * VersionResp are captured so that a later retry can use them.
     */
    public static void updateVersion(final Context context, final VersionResp newVersion) {
        int bugType = newVersion.getBugType();
        DownloadBuilder downloadBuilder = AllenVersionChecker
                .getInstance()
                .downloadOnly(VersionUpdateUtil.crateUIData(newVersion));

        if (bugType == Config.VersionData.UPDATE_SELECTED) {//可选择升级
            downloadBuilder.setCustomVersionDialogListener(createSelectedUpdateDialog());

        } else if (bugType == Config.VersionData.UPDATE_FORCE) {//强制升级
            downloadBuilder.setCustomVersionDialogListener(createForceUpdateDialog());
            // Only forced upgrades get this listener. It passes the same context and data on, so
            // the upgrade can be restarted unchanged.
            downloadBuilder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                    onForceCancel(context, newVersion);
                }
            });
        }
        downloadBuilder.setForceRedownload(true);
        // Every setting above must be made before this call starts the mission.
        downloadBuilder.executeMission(context);
    }

    /**
     * The back key and outside taps cannot dismiss this dialog, so the user must choose between
     * quitting and retrying.
     */
    private static void onForceCancel(final Context context, final VersionResp newVersion) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("取消强制升级将退出App")
                .setCancelable(false)
                .setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityManager.finishAll();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling the exit restarts the whole flow with the same data, which
                        // brings back the forced-upgrade dialog.
                        VersionUpdateUtil.updateVersion(context, newVersion);
                    }
                }).create().show();
    }


    //创建版本升级UI数据，按业务需求自定义
    private static UIData crateUIData(VersionResp newVersion) {
        int bugType = newVersion.getBugType();
        String typeStr = "";

        if (bugType == Config.VersionData.UPDATE_FORCE) {
            typeStr = "强制升级";
        } else if (bugType == Config.VersionData.UPDATE_SELECTED) {
            typeStr = "可选择升级";
        }

        UIData uiData = UIData.create();
        // The raw version string gets a v in front, so version 2.1.0 shows as v2.1.0.
        uiData.setTitle("升级至新版本：v" + newVersion.getVersion());
        uiData.setDownloadUrl(newVersion.getUrl());
        // The content is the description, a newline, then the type label. For example, description
        // "Fixes" with bugType 1 gives "Fixes\n升级类型：可选择升级".
        uiData.setContent(String.format("%s\n升级类型：%s", newVersion.getVersionDescribe(),
                typeStr));

        return uiData;
    }

    //创建自定义可选择升级对话框监听
    private static CustomVersionDialogListener createSelectedUpdateDialog() {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                // Both dialogs look up tv_title and tv_msg, so each layout must define those ids.
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_selected_update);
                TextView tvMsg = baseDialog.findViewById(R.id.tv_msg);
                TextView tv_title = baseDialog.findViewById(R.id.tv_title);
                tv_title.setText(versionBundle.getTitle());
                tvMsg.setText(versionBundle.getContent());
                baseDialog.setCanceledOnTouchOutside(true);
                return baseDialog;
            }
        };
    }

    /**
     * 创建自定义强制升级对话框监听
     */
    private static CustomVersionDialogListener createForceUpdateDialog() {

        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {

                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_force_update);

                // Outside taps and the back key are both disabled, so only the dialog's own views
                // can close it.
                baseDialog.setCanceledOnTouchOutside(false);
                baseDialog.setCancelable(false);
                TextView tvMsg = baseDialog.findViewById(R.id.tv_msg);
                TextView tv_title = baseDialog.findViewById(R.id.tv_title);
                tv_title.setText(versionBundle.getTitle());
                tvMsg.setText(versionBundle.getContent());
                return baseDialog;
            }
        };
    }

}
