/*
 * Lays out one horizontal row and configures it from si* attributes. The row holds a left icon and
 * label, a right TextView and a right EditText, a right image and an arrow. siEditable decides
 * which right view is shown and is kept in mEditable, so setRightText writes to the view that was
 * made visible. Getters hand out the child views for further changes.
 */
package com.garterex.right_core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garterex.right_core.R;

/**
 * 条目：左图标 + 左文字，右侧文字或输入框（siEditable），可选右侧图片，箭头
 */
public class SegmentItem extends LinearLayout {

    private ImageView mLeftImage;
    private TextView mLeftText;
    private TextView mRightText;
    private EditText mRightEditText;
    private ImageView mRightImage;
    private ImageView mArrow;

    /**
     * 右侧是输入框时为 true
     */
    private boolean mEditable;

    public SegmentItem(Context context) {
        this(context, null);
    }

    public SegmentItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is only a minimum, so taller content still makes the row grow.
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.widget_segment_height));
        // Only when both horizontal paddings are 0 does the row get 15 dp on each side, e.g. 45 px
        // at density 3.0. Top and bottom padding are kept.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            int padding = (int) (15 * getResources().getDisplayMetrics().density);
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }
        if (getBackground() == null) {
            setBackgroundResource(R.color.widget_title_bg);
        }
        // Orientation and padding are set before inflating. The children attach directly to this
        // LinearLayout, so they line up horizontally.
        LayoutInflater.from(context).inflate(R.layout.widget_segment_item, this, true);
        mLeftImage = findViewById(R.id.segment_left_iv);
        mLeftText = findViewById(R.id.segment_left_tv);
        mRightText = findViewById(R.id.segment_right_tv);
        mRightEditText = findViewById(R.id.segment_right_et);
        mRightImage = findViewById(R.id.segment_right_iv);
        mArrow = findViewById(R.id.segment_arrow_iv);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SegmentItem);
        Drawable leftIcon = ta.getDrawable(R.styleable.SegmentItem_siLeftIcon);
        // Without siLeftIcon, the left image keeps the visibility its layout gives it.
        if (leftIcon != null) {
            mLeftImage.setImageDrawable(leftIcon);
            mLeftImage.setVisibility(VISIBLE);
        }
        mLeftText.setText(ta.getString(R.styleable.SegmentItem_siLeftText));

        mEditable = ta.getBoolean(R.styleable.SegmentItem_siEditable, false);
        String rightText = ta.getString(R.styleable.SegmentItem_siRightText);
        String rightHint = ta.getString(R.styleable.SegmentItem_siRightHint);
        // In editable mode the right TextView is hidden and the EditText is shown, with the XML
        // text as its starting content. Otherwise only the TextView is written, and the EditText
        // keeps its layout visibility.
        if (mEditable) {
            mRightText.setVisibility(GONE);
            mRightEditText.setVisibility(VISIBLE);
            mRightEditText.setText(rightText);
            mRightEditText.setHint(rightHint);
        } else {
            mRightText.setText(rightText);
            mRightText.setHint(rightHint);
        }

        // The right image is hidden by default, while the arrow is shown by default.
        mRightImage.setVisibility(ta.getBoolean(R.styleable.SegmentItem_siShowRightImage, false) ? VISIBLE : GONE);
        mArrow.setVisibility(ta.getBoolean(R.styleable.SegmentItem_siShowArrow, true) ? VISIBLE : GONE);
        ta.recycle();
    }

    public ImageView getLeftImage() {
        return mLeftImage;
    }

    public TextView getRightText() {
        return mRightText;
    }

    public EditText getRightEditText() {
        return mRightEditText;
    }

    public ImageView getRightImage() {
        return mRightImage;
    }

    public ImageView getArrow() {
        return mArrow;
    }

    /**
     * 设置右侧内容：输入框条目写入输入框，否则写入右侧文字
     */
    public void setRightText(String text) {
        if (mEditable) {
            mRightEditText.setText(text);
        } else {
            mRightText.setText(text);
        }
    }
}
