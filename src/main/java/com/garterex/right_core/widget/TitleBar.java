/*
 * Inflates a title bar with left, centre and right TextViews and fills them from tb* attributes.
 * The left view shows widget_ic_back unless tbLeftIcon gives another drawable. Icons are set as
 * compound drawables, with bounds taken from their intrinsic size. Clicks on the left and right
 * views go to one OnTitleBarListener set by setOnTitleBarListener. onMeasure forces the height to
 * widget_title_height, whatever height the layout asks for.
 */
package com.garterex.right_core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garterex.right_core.R;

/**
 * 标题栏：左侧 left_tv（默认返回图标），中间标题 center_tv，右侧 right_tv
 */
public class TitleBar extends RelativeLayout {

    private TextView mLeftTv;
    private TextView mCenterTv;
    private TextView mRightTv;

    private OnTitleBarListener mOnTitleBarListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        mLeftTv = findViewById(R.id.left_tv);
        mCenterTv = findViewById(R.id.center_tv);
        mRightTv = findViewById(R.id.right_tv);

        if (getBackground() == null) {
            setBackgroundResource(R.color.widget_title_bg);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mCenterTv.setText(ta.getString(R.styleable.TitleBar_tbTitle));
        // hasValue keeps the layout's text colour when the attribute is absent, so the 0 fallback
        // is never used.
        if (ta.hasValue(R.styleable.TitleBar_tbTitleColor)) {
            mCenterTv.setTextColor(ta.getColor(R.styleable.TitleBar_tbTitleColor, 0));
        }

        boolean showLeft = ta.getBoolean(R.styleable.TitleBar_tbShowLeft, true);
        mLeftTv.setText(ta.getString(R.styleable.TitleBar_tbLeftText));
        // Presence of the attribute decides, not a null check, so a tbLeftIcon that resolves to
        // null leaves the left view without an icon.
        Drawable leftIcon = ta.hasValue(R.styleable.TitleBar_tbLeftIcon)
                ? ta.getDrawable(R.styleable.TitleBar_tbLeftIcon)
                : getResources().getDrawable(R.drawable.widget_ic_back);
        setLeftIcon(leftIcon);
        // INVISIBLE rather than GONE keeps the left view's space in the layout when tbShowLeft is
        // false.
        mLeftTv.setVisibility(showLeft ? VISIBLE : INVISIBLE);

        mRightTv.setText(ta.getString(R.styleable.TitleBar_tbRightText));
        if (ta.hasValue(R.styleable.TitleBar_tbRightTextColor)) {
            mRightTv.setTextColor(ta.getColor(R.styleable.TitleBar_tbRightTextColor, 0));
        }
        // Without tbRightIcon, setRightIcon is not called and the right view keeps any drawables
        // from the layout.
        if (ta.hasValue(R.styleable.TitleBar_tbRightIcon)) {
            setRightIcon(ta.getDrawable(R.styleable.TitleBar_tbRightIcon));
        }
        ta.recycle();
    }

    public TextView getLeftTv() {
        return mLeftTv;
    }

    public TextView getCenterTv() {
        return mCenterTv;
    }

    public TextView getRightTv() {
        return mRightTv;
    }

    /**
     * setCompoundDrawables draws a drawable using its existing bounds, so the bounds are set to
     * the intrinsic size first.
     */
    private void setLeftIcon(Drawable icon) {
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        mLeftTv.setCompoundDrawables(icon, null, null, null);
    }

    private void setRightIcon(Drawable icon) {
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        mRightTv.setCompoundDrawables(null, null, icon, null);
    }

    /**
     * 左右两侧点击回调
     */
    public void setOnTitleBarListener(OnTitleBarListener listener) {
        // Both click handlers read this field at click time, so a later call only swaps the
        // listener. Passing null leaves clicks with no action.
        mOnTitleBarListener = listener;
        mLeftTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTitleBarListener != null) {
                    mOnTitleBarListener.onLeftClick(v);
                }
            }
        });
        mRightTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTitleBarListener != null) {
                    mOnTitleBarListener.onRightClick(v);
                }
            }
        });
    }

    public interface OnTitleBarListener {

        void onLeftClick(View view);

        void onRightClick(View view);
    }

    /**
     * The height spec is replaced with EXACTLY widget_title_height, so wrap_content or
     * match_parent still yield that height. The width is measured as given.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 标题栏高度固定
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                getResources().getDimensionPixelSize(R.dimen.widget_title_height), MeasureSpec.EXACTLY));
    }
}
