/*
 * Holds the view for one rent screen and hands it to Dagger through @Provides methods. Each
 * constructor accepts one screen's contract view and stores it in that screen's field, which
 * leaves the other six fields null. The module therefore serves only the screen it was built for.
 * Asking it for any other view yields null, which the provider proxies reject with an exception.
 */
package com.galnenia.bicyclerental2.feature.rent;

import com.galnenia.bicyclerental2.feature.rent.bikereturnfail.BikeReturnFailContract;
import com.galnenia.bicyclerental2.feature.rent.business.RentContract;
import com.galnenia.bicyclerental2.feature.rent.manualunlock.ManualUnLockContract;
import com.galnenia.bicyclerental2.feature.rent.rentloading.RentLoadingContract;
import com.galnenia.bicyclerental2.feature.rent.reportbreakrules.ReportBreakRulesContract;
import com.galnenia.bicyclerental2.feature.rent.scanunlock.ScanUnLockContract;
import com.galnenia.bicyclerental2.feature.rent.uploadfaults.UploadFaultsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RentModule {
    /**
     * In any instance only one of these seven fields is set, chosen by which constructor was
     * called.
     */
    private RentContract.View mRentView;
    private RentLoadingContract.View mRentLoadingView;
    private ScanUnLockContract.View mScanUnLockView;
    private ManualUnLockContract.View mManualUnLockView;
    private BikeReturnFailContract.View mBikeReturnFailView;
    private UploadFaultsContract.View mUploadFaultsView;
    private ReportBreakRulesContract.View mReportBreakRulesView;

    /**
     * Pass a RentContract.View here so that provideRentView returns it. A module built this way
     * returns null from provideRentLoadingView and from every other provider.
     */
    public RentModule(RentContract.View view) {
        mRentView = view;
    }

    /**
     * Returns null unless the RentContract.View constructor was used. Dagger reaches this method
     * only through RentModule_ProvideRentViewFactory.
     */
    @Provides
    public RentContract.View provideRentView() {
        return mRentView;
    }

    /**
     * The constructor is picked by the argument's static type. For example, passing a
     * RentLoadingContract.View fills only mRentLoadingView.
     */
    public RentModule(RentLoadingContract.View rentloadingView) {
        mRentLoadingView = rentloadingView;
    }

    @Provides
    public RentLoadingContract.View provideRentLoadingView() {
        return mRentLoadingView;
    }

    public RentModule(ScanUnLockContract.View scanUnLockView) {
        mScanUnLockView = scanUnLockView;
    }

    /**
     * These providers only read fields and create nothing, so every call returns the same view
     * object.
     */
    @Provides
    public ScanUnLockContract.View provideScanUnLockView() {
        return mScanUnLockView;
    }

    public RentModule(ManualUnLockContract.View manualUnLockView) {
        mManualUnLockView = manualUnLockView;
    }

    @Provides
    public ManualUnLockContract.View provideManualUnLockView() {
        return mManualUnLockView;
    }

    public RentModule(BikeReturnFailContract.View bikeReturnFailView) {
        mBikeReturnFailView = bikeReturnFailView;
    }

    @Provides
    public BikeReturnFailContract.View provideBikeReturnFailView() {
        return mBikeReturnFailView;
    }

    public RentModule(UploadFaultsContract.View uploadFaultsView) {
        mUploadFaultsView = uploadFaultsView;
    }

    @Provides
    public UploadFaultsContract.View provideUploadFaultsView() {
        return mUploadFaultsView;
    }

    public RentModule(ReportBreakRulesContract.View reportBreakRulesView) {
        mReportBreakRulesView = reportBreakRulesView;
    }

    @Provides
    public ReportBreakRulesContract.View provideReportBreakRulesView() {
        return mReportBreakRulesView;
    }
}
