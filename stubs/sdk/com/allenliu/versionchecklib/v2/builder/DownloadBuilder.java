/*
 * Stand-in for versionchecklib's DownloadBuilder. executeMission shows the upgrade dialog (the
 * app's own from its CustomVersionDialogListener, else a plain AlertDialog). In the app's dialog
 * the view with id versionchecklib_version_dialog_commit starts the download and the one with id
 * versionchecklib_version_dialog_cancel (or cancelling the dialog) turns the upgrade down, which
 * calls the ForceUpdateListener when one is set. The download fetches the UIData's URL with
 * HttpURLConnection on a background thread into <cache dir>/versionchecklib/<file name>; it is
 * not installed.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {

    private static final String TAG = "versionchecklib";

    private final UIData uiData;
    private boolean forceRedownload;
    private CustomVersionDialogListener customVersionDialogListener;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    /** Call on the main thread with an Activity context. */
    public void executeMission(final Context context) {
        final Context app = context.getApplicationContext();
        if (customVersionDialogListener == null) {
            new AlertDialog.Builder(context)
                    .setTitle(uiData.getTitle())
                    .setMessage(uiData.getContent())
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            download(app);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            declined();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            declined();
                        }
                    })
                    .show();
            return;
        }

        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = findView(context, dialog, "versionchecklib_version_dialog_commit");
        View cancel = findView(context, dialog, "versionchecklib_version_dialog_cancel");
        if (commit != null) {
            commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    download(app);
                }
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                declined();
            }
        });
        dialog.show();
    }

    private static View findView(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void declined() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
    }

    private void download(Context app) {
        final String url = uiData.getDownloadUrl();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "update.apk";
        }
        final File target = new File(new File(app.getCacheDir(), "versionchecklib"), name);
        // An existing file is left as it is and nothing else happens. The download itself only
        // writes and logs the file. versionchecklib, unlike this stub, goes on to offer the APK
        // for installation.
        if (!forceRedownload && target.exists()) {
            Log.i(TAG, "already downloaded: " + target);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, target);
                    Log.i(TAG, "downloaded " + url + " to " + target);
                } catch (IOException e) {
                    Log.e(TAG, "download of " + url + " failed", e);
                }
            }
        }, "versionchecklib-download").start();
    }

    private static void fetch(String url, File target) throws IOException {
        File dir = target.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = new File(dir, target.getName() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot move " + part + " to " + target);
        }
    }
}
