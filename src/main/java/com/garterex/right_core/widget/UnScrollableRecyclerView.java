/*
 * Makes a RecyclerView measure tall enough for all of its items, so an enclosing scroll container
 * does the scrolling. It turns off nested scrolling and falls back to a vertical
 * LinearLayoutManager when the XML sets none.
 */
package com.garterex.right_core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不滚动的 RecyclerView：按全部条目的高度测量，用于嵌套在可滚动的列表或 ScrollView 中；
 * 未指定 layoutManager 时使用竖直 LinearLayoutManager
 */
public class UnScrollableRecyclerView extends RecyclerView {

    public UnScrollableRecyclerView(Context context) {
        this(context, null);
    }

    public UnScrollableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnScrollableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 布局中未指定 app:layoutManager 时按竖直列表排列
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size clear of the mode bits at the top of a
        // MeasureSpec. AT_MOST with that size lets the list report its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
