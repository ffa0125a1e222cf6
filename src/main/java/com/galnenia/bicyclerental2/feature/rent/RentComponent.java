/*
 * Declares the Dagger component for the rent screens. It depends on AppComponent for the shared
 * models and takes views from RentModule. It offers one inject method per activity, each of which
 * sets that activity's presenter.
 */
package com.galnenia.bicyclerental2.feature.rent;

import com.garterex.right_core.di.scope.ActivityScope;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.rent.bikereturnfail.BikeReturnFailActivity;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.rent.manualunlock.ManualUnLockActivity;
import com.galnenia.bicyclerental2.feature.rent.rentloading.RentLoadingActivity;
import com.galnenia.bicyclerental2.feature.rent.reportbreakrules.ReportBreakRulesActivity;
import com.galnenia.bicyclerental2.feature.rent.scanunlock.ScanUnLockActivity;
import com.galnenia.bicyclerental2.feature.rent.uploadfaults.UploadFaultsActivity;

import dagger.Component;

/**
 * No binding in RentModule carries a scope annotation, so this activity scope on its own caches
 * nothing.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RentModule.class)
public interface RentComponent {
    /**
     * Each overload is chosen by the static type of its argument. Passing a supertype reference
     * would not select the right method.
     */
    void inject(BikeReturnFailActivity bikeReturnFailActivity);

    void inject(RentActivity rentActivity);

    void inject(ManualUnLockActivity manualUnLockActivity);

    void inject(RentLoadingActivity rentLoadingActivity);

    void inject(ReportBreakRulesActivity reportBreakRulesActivity);

    void inject(ScanUnLockActivity scanUnLockActivity);

    void inject(UploadFaultsActivity uploadFaultsActivity);
}
