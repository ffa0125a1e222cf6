/*
 * Contract for switching a view among content, loading, empty, error and network-error states;
 * overloads accept an icon resource and message.
 */
package com.garterex.right_core.widget.statuslayout;

/**
 * 多状态管理显示
 *
 */
public interface IStatusLayout {

    void showContent();

    void showLoading();

    void showEmptyData(int iconResId, String msg);

    void showEmptyData();

    void showError(int iconResId, String msg);

    void showError();

    void showNetworkError(int iconResId, String msg);

    void showNetworkError();

}
