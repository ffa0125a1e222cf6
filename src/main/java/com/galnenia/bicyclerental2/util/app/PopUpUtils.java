/*
 * Builds a Dialog from a layout resource and window settings gathered by a Builder. create passes
 * the builder to the private constructor, which creates the dialog and inflates its content view,
 * then sizes and positions its window. Because of this, getContentView can be used to bind views
 * before show is called. show and dismiss act only when the dialog is not already in the requested
 * state. Settings are fixed at creation, since the instance has no setters.
 */
package com.galnenia.bicyclerental2.util.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garterex.right_core.util.DensityUtils;
import com.galnenia.bicyclerental2.R;

/**
 * 自定义弹框，方便使用
 */

public class PopUpUtils {

    /**
     *          mHoffset mVoffset，水平，垂直偏移
     *
     */

    private Dialog mDialog;

    /**
     * Every field is copied once from the Builder and not changed afterward.
     */
    private Context mContext;
    private int mLayoutId;
    private int mGravity;
    private int mThemeResId;
    private int mLayoutWidth;
    /**
     * Both offsets stay in dp here and are turned into pixels in initWindows.
     */
    private int mHoffset = 0;
    private int mVoffset = 0;
    /**
     * Width and height are already in pixels, or are a WRAP_CONTENT or MATCH_PARENT constant,
     * because the Builder converts them.
     */
    private int mLayoutHeight;
    private boolean mCancelable;
    private boolean mCanceledOnTouchOutside;

    private View mContentView;


    private PopUpUtils(Builder builder) {
        mContext = builder.mContext;
        mLayoutId = builder.mLayoutId;
        mGravity = builder.mGravity;
        mThemeResId = builder.mThemeResId;
        mLayoutWidth = builder.mLayoutWidth;
        mLayoutHeight = builder.mLayoutHeight;

        mHoffset = builder.mHoffset;
        mVoffset = builder.mVoffset;

        mCancelable = builder.mCancelable;
        mCanceledOnTouchOutside = builder.mCanceledOnTouchOutside;
        // init must run first, because initWindows reads the window of the dialog that init
        // creates.
        init();
        initWindows();
    }

    public static class Builder {
        private Context mContext;
        private int mLayoutId;
        private int mGravity;
        /**
         * Defaults: Dialog_Base theme, wrap-content size, zero offsets, cancelable by back and by
         * outside touch. CENTER gravity is set in the constructor.
         */
        private int mThemeResId = R.style.Dialog_Base;
        private int mLayoutWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        private int mHoffset = 0;
        private int mVoffset = 0;
        private int mLayoutHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context, int layoutId) {
            mContext = context;
            mLayoutId = layoutId;
            mGravity = Gravity.CENTER;
        }

        /**
         * 设置布局对齐方式
         *
         * @param gravity
         * @return
         */
        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /**
         * 默认是WindowManager.LayoutParams.WRAP_CONTENT
         *
         * @param layoutWith
         * @param layoutHeight
         * @return
         */
        public Builder setLayoutParams(int layoutWith, int layoutHeight) {
            // The two WindowManager size constants pass through unchanged; any other value is
            // taken as dp and converted now with mContext. Example: setLayoutParams(300,
            // WRAP_CONTENT) stores dp2px(300) as the width and keeps WRAP_CONTENT as the height.
            if (layoutWith == WindowManager.LayoutParams.WRAP_CONTENT || layoutWith == WindowManager.LayoutParams.MATCH_PARENT ) {
                mLayoutWidth = layoutWith;
            } else {
                mLayoutWidth = DensityUtils.dp2px(mContext, layoutWith);
            }


            if (layoutHeight == WindowManager.LayoutParams.WRAP_CONTENT || layoutHeight == WindowManager.LayoutParams.MATCH_PARENT ) {
                mLayoutHeight = layoutHeight;
            } else {
                mLayoutHeight = DensityUtils.dp2px(mContext, layoutHeight);
            }

            return this;
        }

        /**
         * 设置水平偏移位置，默认0
         *
         * @param hoffset
         * @return
         */
        public Builder setHoffset(int hoffset) {
            // Stored in dp; initWindows converts it to lp.x, which the window measures from its
            // gravity edge.
            mHoffset = hoffset;
            return this;
        }

        /**
         * 设置垂直便宜位置 默认0
         *
         * @param voffset
         * @return
         */
        public Builder setVoffset(int voffset) {
            mVoffset = voffset;
            return this;
        }

        /**
         * 设置主题
         *
         * @param themeResId
         * @return
         */

        public Builder setThemeResId(int themeResId) {
            mThemeResId = themeResId;
            return this;
        }

        /**
         * 是否取消
         *
         * @param cancelable
         * @return
         */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * 点击外部是否取消
         *
         * @param canceledOnTouchOutside
         * @return
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 构造popupWindows
         *
         * @return
         */
        public PopUpUtils create() {
            return new PopUpUtils(this);
        }

    }

    /**
     * 初始化
     */
    private void init() {
        mDialog = new Dialog(mContext, mThemeResId);
        // Inflated without a parent, so the root's own layout params are not applied; the window
        // size set in initWindows decides the size instead.
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mDialog.setContentView(mContentView);
        mDialog.setCancelable(mCancelable);
        mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);

    }

    private void initWindows() {
        // Offsets are converted from dp here, while width and height were converted in the
        // Builder, so each value is converted exactly once.
        Window mWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.y = DensityUtils.dp2px(mContext, mVoffset);
        lp.x = DensityUtils.dp2px(mContext, mHoffset);
        lp.width = mLayoutWidth;
        lp.height = mLayoutHeight;
        mWindow.setAttributes(lp);
        // Sets the gravity that lp.x and lp.y are measured from.
        mWindow.setGravity(mGravity);

    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * 显示dialog
     */
    public void show() {
        // Calling show on a visible dialog does nothing, so repeated calls are harmless.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 关闭dialog
     */
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Returns the inflated root, available right after create, for finding and binding child
     * views.
     */
    public View getContentView() {
        return mContentView;
    }


}
