/*
 * Presenter for the loading screen that only hands its view to BasePresenter through an injectable
 * constructor and adds no behaviour.
 */
package com.galnenia.bicyclerental2.feature.user.loading;

import com.garterex.right_core.mvp.BasePresenter;

import javax.inject.Inject;

public class LoadingPresenter extends BasePresenter<LoadingContract.View> implements LoadingContract.Presenter {

    private final static String TAG = "LoadingPresenter";

    @Inject
    public LoadingPresenter(LoadingContract.View view) {
        super(view);
    }
}
