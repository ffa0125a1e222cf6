/*
 * Provides the fragment counterpart of AppBaseActivity: onAttach caches the application,
 * onCreateView asks the subclass to inject mPresenter through the AppComponent before the base
 * view is created, and onDetach unbinds and clears the presenter.
 */
package com.galnenia.bicyclerental2.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garterex.right_core.base.BaseFragment;
import com.garterex.right_core.mvp.BasePresenter;
import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.PublicBicycleApplication;
import com.galnenia.bicyclerental2.di.component.AppComponent;

import javax.inject.Inject;

public abstract class AppBaseFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    @Inject
    public P mPresenter;
    protected PublicBicycleApplication mApplication;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs mContext, read after super.onAttach, to be an Activity.
        mApplication = (PublicBicycleApplication) ((Activity) mContext).getApplication();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter outlives view destruction and is released only when the fragment detaches.
        unBindPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView runs again whenever the view is recreated, such as on return from the back
        // stack, so injection repeats and mPresenter is replaced each time.
        setupFragmentComponent(mApplication.getAppComponent());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void unBindPresenter() {
        if (mPresenter != null) {
            mPresenter.unbind();
            mPresenter = null;
        }
    }

    protected abstract void setupFragmentComponent(AppComponent appComponent);

    @Override
    public void showLoading() {

    }

    @Override
    public void showNetWorkError() {

    }

    @Override
    public void showEmptyData() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent() {

    }
}
