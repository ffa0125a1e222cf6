/*
 * Inflates an icon and an EditText into this ConstraintLayout, then applies the hint, the icon and
 * the cetCanInput flag from XML attributes. When input is off, the EditText gives up focus and
 * clicks so taps reach this layout's own listener. setCetCanInput reverses all four flags, focuses
 * the field and raises the soft keyboard. getInputContent and getEt read or expose that same
 * EditText.
 */
package com.garterex.right_core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterex.right_core.R;

/**
 * 图标 + 输入框（id et）。cetCanInput 为 false 时输入框不取焦点，点击落在整个控件上，
 * 调用 setCetCanInput 后才可输入
 */
public class ConstraintEditText extends ConstraintLayout {

    private ImageView mIcon;
    private EditText mEt;

    public ConstraintEditText(Context context) {
        this(context, null);
    }

    public ConstraintEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true puts the inflated views directly under this view, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_constraint_edit_text, this, true);
        mIcon = findViewById(R.id.cet_icon_iv);
        mEt = findViewById(R.id.et);
        // A background set in XML is kept; only a view without one gets widget_bg_search.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.widget_bg_search);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ConstraintEditText);
        mEt.setHint(ta.getString(R.styleable.ConstraintEditText_cetHint));
        Drawable icon = ta.getDrawable(R.styleable.ConstraintEditText_cetIcon);
        if (icon != null) {
            mIcon.setImageDrawable(icon);
        }
        // With the false default, a plain XML use starts in the non-editable state.
        boolean canInput = ta.getBoolean(R.styleable.ConstraintEditText_cetCanInput, false);
        // The TypedArray is recycled only after all of its attributes have been read.
        ta.recycle();

        if (!canInput) {
            mEt.setFocusable(false);
            mEt.setFocusableInTouchMode(false);
            mEt.setClickable(false);
            mEt.setLongClickable(false);
        }
    }

    /**
     * 让输入框可以输入：取得焦点并弹出软键盘
     */
    public void setCetCanInput() {
        mEt.setFocusable(true);
        mEt.setFocusableInTouchMode(true);
        mEt.setClickable(true);
        mEt.setLongClickable(true);
        mEt.requestFocus();
        // Puts the cursor after the existing text, so typing appends to it. For "abc" the cursor
        // goes to index 3.
        mEt.setSelection(mEt.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may give null; the field is then focused but no keyboard is shown.
        if (imm != null) {
            imm.showSoftInput(mEt, 0);
        }
    }

    /**
     * 输入内容（去掉首尾空白）
     */
    public String getInputContent() {
        return mEt.getText().toString().trim();
    }

    public EditText getEt() {
        return mEt;
    }
}
