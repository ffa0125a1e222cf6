/*
 * The manual-unlock presenter. Dagger builds it through the injected constructor, which passes the
 * view to BasePresenter; it has no injected fields.
 */
package com.galnenia.bicyclerental2.feature.rent.manualunlock;

import com.garterex.right_core.mvp.BasePresenter;

import javax.inject.Inject;

public class ManualUnLockPresenter extends BasePresenter<ManualUnLockContract.View> implements ManualUnLockContract.Presenter {

    @Inject
    public ManualUnLockPresenter(ManualUnLockContract.View mView) {
        super(mView);
    }

    @Override
    public void unLock(String site, String bikeNO) {

    }
}
