/*
 * Callback that receives a tapped list row's view, its bound data item and its position.
 */
package com.galnenia.bicyclerental2.listener;

import android.view.View;

/**
 * description： 列表子项点击监听
 */
public interface OnItemClickListener<T> {

    void onItemClick(View view, T data, int position);
}
