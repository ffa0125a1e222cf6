/*
 * Abstract base for the app's activities. onCreate registers the activity with ActivityManager,
 * sets keyboard window flags, inflates and binds the subclass layout, then calls onInitActivity.
 * The lifecycle callbacks keep an isForeground flag and report resume and pause to MobclickAgent.
 * onDestroy undoes the registration and binding and empties PictureSelector's cache directory.
 * Subclasses open a one-image picker from the gallery or the camera with useAlbum or useCamera,
 * and read the chosen file in onActivityResult under the matching request code.
 */
package com.garterex.right_core.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.garterex.right_core.imageloader.GlideEngine;
import com.garterex.right_core.util.ActivityManager;
import com.garterex.right_core.util.AndroidUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate by casting getApplication(), so the manifest must declare BaseApplication or
     * a subclass, otherwise onCreate throws ClassCastException.
     */
    protected BaseApplication mBaseApplication;
    protected Context mContext;
    /**
     * Null when getLayoutId() returns 0, because nothing is bound then; onDestroy checks for that
     * before unbinding.
     */
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseApplication = (BaseApplication) getApplication();
        mContext = this;

        //添加Activity到堆栈
        ActivityManager.addActivity(this);
        // The order matters: window flags come first, then the content view and ButterKnife
        // binding, so that onInitActivity can already use the bound views.
        initWindow();
        initLayout();
        onInitActivity(savedInstanceState);
    }

    /**
     * Returning 0 skips both setContentView and ButterKnife, and the subclass must then build its
     * own content in onInitActivity.
     */
    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void onInitActivity(Bundle savedInstanceState);

    @Override
    protected void onStart() {
        super.onStart();
        isForeground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = true;

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        isForeground = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isForeground = false;
        // Undoes the addActivity call made in onCreate.
        ActivityManager.removeActivity(this);
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Runs on every destroy and deletes the picker's cache files, so a cropped or compressed
        // file returned by useAlbum or useCamera has to be used or copied before this activity is
        // destroyed.
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    /**
     * Opens the gallery for one still image: no GIF and no camera entry. The user crops freely,
     * the image is compressed with a threshold of 100, and the result comes back under the fixed
     * request code 188; the overload below takes the request code instead.
     */
    protected void useAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .previewVideo(false)
                .isGif(false)
                .isCamera(false)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .compress(true)
                .minimumCompressSize(100)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    protected void useAlbum(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .previewVideo(false)
                .isGif(false)
                .isCamera(false)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .compress(true)
                .minimumCompressSize(100)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode);
    }

    /**
     * Same picker flow as useAlbum, but starting from the camera with image preview turned off;
     * the result arrives under request code 188.
     */
    protected void useCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .previewImage(false)
                .previewVideo(false)
                .isGif(false)
                .compress(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    protected void useCamera(int requestCode) {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .previewImage(false)
                .previewVideo(false)
                .isGif(false)
                .compress(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode);
    }

    //是否处于前台
    private boolean isForeground = false;

    /**
     * True from onStart through onPause and false after onStop or onDestroy; onPause also sets it
     * to true, so a paused activity still counts as foreground until onStop.
     */
    public boolean isForeground() {
        return isForeground;
    }

    /**
     * 初始化窗口参数
     */
    private void initWindow() {
        // The keyboard stays hidden when the activity opens, and when it does appear the window
        // pans instead of resizing.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void initLayout() {
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            mUnBinder = ButterKnife.bind(this);
        }
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // Any scale other than 1, for example 1.3 from a large system font setting, replaces the
        // configuration with Configuration defaults, so sp text is drawn at scale 1; the second
        // super.getResources() call returns the updated resources.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return super.getResources();
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled. onTouchEvent receives only touches that no child view
        // consumed, so a tap on blank space hides the keyboard and moves focus to the decor view,
        // away from any text field.
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 把操作放在用户点击的时候
            AndroidUtils.hideKeyboard(getWindow().getDecorView()); // 软键盘工具类
            getWindow().getDecorView().requestFocus();
        }
        return super.onTouchEvent(event);
    }


    /**
     * Static, so code with no activity at hand can close every activity registered through
     * ActivityManager.
     */
    public static void finishAll() {
        ActivityManager.finishAll();
    }
}
