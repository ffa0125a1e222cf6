/*
 * Stand-in for versionchecklib's CustomVersionDialogListener: the app builds its own upgrade
 * dialog from the UIData. The dialog should hold views with the ids
 * versionchecklib_version_dialog_commit and versionchecklib_version_dialog_cancel, which the
 * stand-in DownloadBuilder wires to "download" and "not now".
 */
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
