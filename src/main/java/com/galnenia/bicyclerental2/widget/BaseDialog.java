/*
 * Creates a Dialog with the given theme and at once sets the given layout resource as its content.
 */
package com.galnenia.bicyclerental2.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 以布局文件为内容的对话框
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
