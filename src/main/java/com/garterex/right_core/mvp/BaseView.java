package com.garterex.right_core.mvp;

/**
 * Common view contract of the MVP screens: the page states a presenter can ask its view to show.
 */
public interface BaseView {

    void showLoading();

    void showNetWorkError();

    void showEmptyData();

    void showError();

    void showContent();
}
