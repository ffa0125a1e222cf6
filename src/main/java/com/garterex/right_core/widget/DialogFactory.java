/*
 * Builds a dialog from a Builder whose values are applied in the private constructor, so instances
 * come only from Builder.create. init either installs the caller's custom view or inflates the
 * title, message and two-button layout and fills it. initWindow then sizes the window to 85% of
 * the screen width and applies the gravity and a dp vertical offset. The dialog keeps the Builder,
 * so button handlers read its listeners at click time.
 */
package com.garterex.right_core.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garterex.right_core.R;

/**
 * 对话框：标题 + 内容 + 左右两个按钮，或者 setContentView 传入的自定义 View。
 * 通过 Builder 构造，可设置对齐方式和垂直偏移（dp）。
 */
public class DialogFactory extends Dialog {

    private Builder mBuilder;

    private DialogFactory(Builder builder) {
        super(builder.mContext, R.style.Dialog_Base);
        mBuilder = builder;
        init();
        initWindow();
    }

    private void init() {
        // Cancelable false blocks dismissal by the back key; the second flag controls whether a
        // tap outside the window cancels.
        setCancelable(mBuilder.mCancelable);
        setCanceledOnTouchOutside(mBuilder.mCanceledOnTouchOutside);

        if (mBuilder.mContentView != null) {
            // With a custom view, the title, message, button texts and listeners in the Builder
            // are not used, and the return skips the default layout.
            setContentView(mBuilder.mContentView);
            return;
        }

        // Inflated with a null root, so the layout's root size attributes are not applied;
        // initWindow sets the width instead.
        View view = LayoutInflater.from(mBuilder.mContext).inflate(R.layout.widget_dialog_factory, null);
        TextView tvTitle = view.findViewById(R.id.dialog_factory_title_tv);
        TextView tvMessage = view.findViewById(R.id.dialog_factory_message_tv);
        TextView tvLeft = view.findViewById(R.id.dialog_factory_left_tv);
        TextView tvRight = view.findViewById(R.id.dialog_factory_right_tv);

        // A null or "" title hides the title view. The message has no such check, so a null
        // message leaves an empty TextView.
        if (TextUtils.isEmpty(mBuilder.mTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(mBuilder.mTitle);
        }
        tvMessage.setText(mBuilder.mMessage);
        // A null button text keeps whatever text the layout defines.
        if (mBuilder.mLeftBtnText != null) {
            tvLeft.setText(mBuilder.mLeftBtnText);
        }
        if (mBuilder.mRightBtnText != null) {
            tvRight.setText(mBuilder.mRightBtnText);
        }

        // 未设置监听的按钮点击后关闭对话框
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set listener replaces the default dismissal. It receives this dialog and must
                // call dismiss itself if the dialog should close.
                if (mBuilder.mLeftBtnListener != null) {
                    mBuilder.mLeftBtnListener.onClick(DialogFactory.this);
                } else {
                    dismiss();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.mRightBtnListener != null) {
                    mBuilder.mRightBtnListener.onClick(DialogFactory.this);
                } else {
                    dismiss();
                }
            }
        });
        setContentView(view);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // On a screen 1080 pixels wide the window is 918 pixels wide; the cast drops any fraction.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Converts the dp offset to pixels with the display density: 20 dp at density 3.0 becomes
        // 60 px. lp.y then moves the window from the position its gravity gives.
        lp.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mBuilder.mVoffset,
                getContext().getResources().getDisplayMetrics());
        window.setAttributes(lp);
        window.setGravity(mBuilder.mGravity);
    }

    /**
     * Collects settings through chained setters. The defaults are centred, no offset, and
     * cancelable both by back key and by an outside tap. Each create call makes a new dialog that
     * shares this Builder.
     */
    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mMessage;
        private String mLeftBtnText;
        private String mRightBtnText;
        private OnBtnClickListener mLeftBtnListener;
        private OnBtnClickListener mRightBtnListener;
        private View mContentView;
        private int mGravity = Gravity.CENTER;
        private int mVoffset = 0;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder(Context context, String title) {
            mContext = context;
            mTitle = title;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setLeftBtnText(String leftBtnText) {
            mLeftBtnText = leftBtnText;
            return this;
        }

        public Builder setRightBtnText(String rightBtnText) {
            mRightBtnText = rightBtnText;
            return this;
        }

        public Builder setLeftBtnListener(OnBtnClickListener listener) {
            mLeftBtnListener = listener;
            return this;
        }

        public Builder setRightBtnListener(OnBtnClickListener listener) {
            mRightBtnListener = listener;
            return this;
        }

        /**
         * 自定义内容，设置后不再显示标题、内容和按钮
         */
        public Builder setContentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /**
         * 垂直偏移，单位 dp
         */
        public Builder setVoffset(int voffset) {
            mVoffset = voffset;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public DialogFactory create() {
            return new DialogFactory(this);
        }
    }

    /**
     * Receives the dialog whose button was clicked.
     */
    public interface OnBtnClickListener {

        void onClick(DialogFactory dialogFactory);
    }
}
