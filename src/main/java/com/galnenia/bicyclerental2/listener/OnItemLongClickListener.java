/*
 * Callback that receives a long-pressed list row's view, its bound data item and its position.
 */
package com.galnenia.bicyclerental2.listener;

import android.view.View;

/**
 * description： 列表子项长按监听
 */
public interface OnItemLongClickListener<T> {

    void onItemLongClick(View view, T data, int position);
}
