/*
 * Draws an EditText as a row of equal boxes, one character per box, in place of the normal text
 * drawing. The constructor reads the box count, colour and gap, limits input length to the box
 * count, and hides the cursor and background. onDraw splits the padded width among the boxes and
 * centres each character in its box. Text colour and size are read from the EditText's own
 * settings on each draw.
 */
package com.garterex.right_core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.garterex.right_core.R;

/**
 * 格子输入框：把输入内容逐字画在 vevCount 个方格里，输入长度限制为格子数
 */
public class VerifyEditView extends AppCompatEditText {

    private int mCount;
    private float mBoxSpace;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public VerifyEditView(Context context) {
        this(context, null);
    }

    public VerifyEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerifyEditView);
        // Defaults to 10 boxes. onDraw divides the width by this count, so it needs to be
        // positive.
        mCount = ta.getInt(R.styleable.VerifyEditView_vevCount, 10);
        int boxColor = ta.getColor(R.styleable.VerifyEditView_vevBoxColor, Color.LTGRAY);
        mBoxSpace = ta.getDimension(R.styleable.VerifyEditView_vevBoxSpace, 4 * density);
        ta.recycle();

        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(1 * density);
        mBoxPaint.setColor(boxColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        // setFilters replaces any filters set before, including one from android:maxLength in XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCount)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不调用 super：文字由格子代替绘制
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 300 px of width, 6 boxes and a 12 px gap give (300 - 5 × 12) / 6 = 40 px per
        // box.
        float boxWidth = (width - mBoxSpace * (mCount - 1)) / mCount;
        // Boxes are 1.3 times as tall as they are wide, e.g. 52 px for 40 px boxes, unless the
        // view is shorter than that.
        float boxHeight = Math.min(height, boxWidth * 1.3f);
        float top = getPaddingTop() + (height - boxHeight) / 2;
        // The stroke is centred on the rect edge, so insetting by half its width keeps each
        // outline inside its box.
        float half = mBoxPaint.getStrokeWidth() / 2;

        mTextPaint.setColor(getCurrentTextColor());
        mTextPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the glyphs vertically: ascent is negative, so subtracting the mean of ascent and
        // descent moves the baseline below the box middle.
        float baseline = top + boxHeight / 2 - (fm.ascent + fm.descent) / 2;

        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        for (int i = 0; i < mCount; i++) {
            float left = getPaddingLeft() + i * (boxWidth + mBoxSpace);
            mRect.set(left + half, top + half, left + boxWidth - half, top + boxHeight - half);
            canvas.drawRect(mRect, mBoxPaint);
            // Boxes past the text length are drawn empty; the length filter keeps the text from
            // outrunning the boxes.
            if (i < length) {
                canvas.drawText(String.valueOf(text.charAt(i)), left + boxWidth / 2, baseline, mTextPaint);
            }
        }
    }
}
