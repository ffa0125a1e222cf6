/*
 * Rationale dialog that AndPermission shows during a runtime request; it lists the readable names
 * of the permissions involved.
 */
package com.galnenia.bicyclerental2.util.app.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.galnenia.bicyclerental2.R;

import java.util.List;

/**
 * <pre>
 *     desc   : 申请权限的Rationale
 * </pre>
 */
public class RuntimeRationale implements Rationale<List<String>> {
    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
        // The dialog cannot be cancelled, so the user must choose. Continue calls executor.execute
        // to carry on with the request, and Cancel ends it through executor.cancel.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.resume, (dialog, which) -> executor.execute())
                .setNegativeButton(R.string.cancel, (dialog, which) -> executor.cancel()).show();
    }
}
