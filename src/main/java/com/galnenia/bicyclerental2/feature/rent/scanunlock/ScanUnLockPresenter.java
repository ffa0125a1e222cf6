/*
 * Presenter for the scan unlock screen; it is built with the contract view, which is passed on to
 * BasePresenter.
 */
package com.galnenia.bicyclerental2.feature.rent.scanunlock;

import com.garterex.right_core.mvp.BasePresenter;

import javax.inject.Inject;

public class ScanUnLockPresenter extends BasePresenter<ScanUnLockContract.View> implements ScanUnLockContract.Presenter {

    @Inject
    public ScanUnLockPresenter(ScanUnLockContract.View view) {
        super(view);
    }

    @Override
    public void scanUnlock(String cardNo, String car_num) {

    }
}
