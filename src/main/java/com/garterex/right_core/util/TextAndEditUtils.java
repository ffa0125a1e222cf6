package com.garterex.right_core.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garterex.right_core.R;

/**
 * 文本工具类: colours one part of a TextView's text and makes that part clickable.
 */
public class TextAndEditUtils {

    private TextAndEditUtils() {
    }

    /**
     * Sets requestBean's text on its TextView, with the characters from start (inclusive) to end
     * (exclusive) drawn in the highlight colour, without underline; a tap on them calls
     * clickText.onClickColorText with the TextView.
     */
    public static void textColorChange(Context context, RequestBean requestBean, final ClickText clickText) {
        final int color = ContextCompat.getColor(context, R.color.text_highlight);
        SpannableString spannable = new SpannableString(requestBean.text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (clickText != null) {
                    clickText.onClickColorText(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, requestBean.start, requestBean.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = requestBean.textView;
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 变色文本的点击回调
     */
    public interface ClickText {
        void onClickColorText(View textView);
    }

    /**
     * The text, the coloured range [start, end) and the TextView to show it in.
     */
    public static class RequestBean {
        private final String text;
        private final int start;
        private final int end;
        private final TextView textView;

        public RequestBean(String text, int start, int end, TextView textView) {
            this.text = text;
            this.start = start;
            this.end = end;
            this.textView = textView;
        }

        public String getText() {
            return text;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public TextView getTextView() {
            return textView;
        }
    }
}
