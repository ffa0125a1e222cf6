/*
 * Wraps AndPermission runtime requests so that callers pass a GrantAction, which runs once every
 * requested permission is held. Each public check names a fixed group of permissions and funnels
 * into requestPermission. That method runs the action at once when everything is already granted,
 * and otherwise asks the user, using RuntimeRationale. A permanent refusal leads to a dialog that
 * offers the app's permission settings.
 */
package com.galnenia.bicyclerental2.util.app.permission;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.galnenia.bicyclerental2.R;

import java.util.List;

/**
 * <pre>
 *     desc   : 权限申请工具
 * </pre>
 */
public class PermissionUtils {

    /**
     * Called only on success; nothing is called on denial.
     */
    public interface GrantAction {
        void onGrantedAction();
    }

    /**
     * Request code under which the permission settings screen is started.
     */
    public static final int REQUEST_CODE_SETTING = 18;

    private PermissionUtils() {
    }

    /**
     * Asks for location, camera and storage in one request; the action runs only if all four are
     * granted.
     */
    public static void checkNormalPermission(Context context, GrantAction grantAction) {
        requestPermission(context, grantAction, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void openPermissionSetting(Context context) {
        AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTING);
    }

    public static void checkCameraPermission(Context context, GrantAction grantAction) {
        requestPermission(context, grantAction, Manifest.permission.CAMERA);
    }

    public static void checkCameraStoragePermission(Context context, GrantAction grantAction) {
        requestPermission(context, grantAction, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void checkCallPermission(Context context, GrantAction grantAction) {
        requestPermission(context, grantAction, Manifest.permission.CALL_PHONE);
    }

    public static void checkLocationPermission(Context context, GrantAction grantAction) {
        requestPermission(context, grantAction, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }


    private static void requestPermission(Context context, GrantAction grantAction, String... permissions) {
        // When all permissions are already held, the action runs before this method returns, and
        // no dialog is shown.
        if (AndPermission.hasPermissions(context, permissions)) {
            grantAction.onGrantedAction();
        } else {
            AndPermission.with(context).runtime().permission(permissions).rationale(new RuntimeRationale())
                    .onGranted(grantedPermissions -> grantAction.onGrantedAction())
                    .onDenied(deniedPermissions -> {
                        // A plain denial does nothing; only a permanent refusal of some permission
                        // leads anywhere.
                        if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                            // Rechecks the full original set, not just the denied list, and runs
                            // the action if all of it is now held.
                            if (AndPermission.hasPermissions(context, permissions))
                                grantAction.onGrantedAction();
                            else {
                                showSettingDialog(context, deniedPermissions);
                            }
                        }

                    })
                    .start();
        }

    }

    /**
     * Permission ids become readable names, one per line, inside the message. The Settings button
     * opens the permission screen, and Cancel only closes the dialog.
     */
    private static void showSettingDialog(final Context context, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, (dialog, which) -> PermissionUtils.openPermissionSetting(context))
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                }).show();
    }
}
