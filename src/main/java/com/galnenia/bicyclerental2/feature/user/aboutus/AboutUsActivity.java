/*
 * Fills a static screen from the installed package's own metadata: the label comes from the
 * application info and the version from versionName. The only interaction is the title bar's back
 * text, which closes the screen.
 */
package com.galnenia.bicyclerental2.feature.user.aboutus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garterex.right_core.base.BaseActivity;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

/**
 * 关于我们：应用名称与版本号（取自安装包信息）
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getLeftTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvAppName = findViewById(R.id.tv_app_name);
        TextView tvVersion = findViewById(R.id.tv_version);
        try {
            PackageManager packageManager = getPackageManager();
            // Flags 0 asks for no extra package sections, because the label and versionName need
            // none.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            tvAppName.setText(packageInfo.applicationInfo.loadLabel(packageManager));
            // The version is prefixed with "V", so a versionName of "1.2.0" shows as "V1.2.0".
            tvVersion.setText("V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
