/*
 * Implements RentComponent with Dagger. Each inject method gives the target activity a newly built
 * presenter through AppBaseActivity_MembersInjector.injectMPresenter. A presenter is built by
 * passing the matching view from RentModule to its constructor, then filling its model fields from
 * AppComponent's getRentModel and getUserModel. Both collaborators arrive through the Builder,
 * which must receive a RentModule and an AppComponent before build. No presenter is cached, so
 * every inject call creates a new one.
 */
package com.galnenia.bicyclerental2.feature.rent;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.rent.bikereturnfail.BikeReturnFailActivity;
import com.galnenia.bicyclerental2.feature.rent.bikereturnfail.BikeReturnFailPresenter;
import com.galnenia.bicyclerental2.feature.rent.bikereturnfail.BikeReturnFailPresenter_Factory;
import com.galnenia.bicyclerental2.feature.rent.bikereturnfail.BikeReturnFailPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.rent.business.RentActivity;
import com.galnenia.bicyclerental2.feature.rent.business.RentPresenter;
import com.galnenia.bicyclerental2.feature.rent.business.RentPresenter_Factory;
import com.galnenia.bicyclerental2.feature.rent.business.RentPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.rent.manualunlock.ManualUnLockActivity;
import com.galnenia.bicyclerental2.feature.rent.manualunlock.ManualUnLockPresenter;
import com.galnenia.bicyclerental2.feature.rent.rentloading.RentLoadingActivity;
import com.galnenia.bicyclerental2.feature.rent.rentloading.RentLoadingPresenter;
import com.galnenia.bicyclerental2.feature.rent.rentloading.RentLoadingPresenter_Factory;
import com.galnenia.bicyclerental2.feature.rent.rentloading.RentLoadingPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.rent.reportbreakrules.ReportBreakRulesActivity;
import com.galnenia.bicyclerental2.feature.rent.reportbreakrules.ReportBreakRulesPresenter;
import com.galnenia.bicyclerental2.feature.rent.reportbreakrules.ReportBreakRulesPresenter_Factory;
import com.galnenia.bicyclerental2.feature.rent.reportbreakrules.ReportBreakRulesPresenter_MembersInjector;
import com.galnenia.bicyclerental2.feature.rent.scanunlock.ScanUnLockActivity;
import com.galnenia.bicyclerental2.feature.rent.scanunlock.ScanUnLockPresenter;
import com.galnenia.bicyclerental2.feature.rent.uploadfaults.UploadFaultsActivity;
import com.galnenia.bicyclerental2.feature.rent.uploadfaults.UploadFaultsPresenter;
import com.galnenia.bicyclerental2.feature.rent.uploadfaults.UploadFaultsPresenter_Factory;
import com.galnenia.bicyclerental2.feature.rent.uploadfaults.UploadFaultsPresenter_MembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerRentComponent implements RentComponent {
  /**
   * Source of the shared models. Every presenter's model fields are read from it again each time a
   * presenter is built.
   */
  private AppComponent appComponent;

  /**
   * Supplies the one screen view this component can serve. Only the provider that matches the
   * module's constructor returns non-null.
   */
  private RentModule rentModule;

  /**
   * Only Builder.build calls this, after it has checked that both dependencies are present.
   */
  private DaggerRentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds in two steps: constructor injection with the module's RentContract.View, then field
   * injection of the rent and user models. If the module was built for another screen, the view
   * proxy throws before any model is read.
   */
  private RentPresenter getRentPresenter() {
    return injectRentPresenter(
        RentPresenter_Factory.newRentPresenter(RentModule_ProvideRentViewFactory.proxyProvideRentView(rentModule)));
  }

  private RentLoadingPresenter getRentLoadingPresenter() {
    return injectRentLoadingPresenter(
        RentLoadingPresenter_Factory.newRentLoadingPresenter(RentModule_ProvideRentLoadingViewFactory.proxyProvideRentLoadingView(rentModule)));
  }

  /**
   * This presenter gets only its view through the constructor. No model fields are set on it, and
   * the same holds for ManualUnLockPresenter below.
   */
  private ScanUnLockPresenter getScanUnLockPresenter() {
    return new ScanUnLockPresenter(RentModule_ProvideScanUnLockViewFactory.proxyProvideScanUnLockView(rentModule));
  }

  private ManualUnLockPresenter getManualUnLockPresenter() {
    return new ManualUnLockPresenter(RentModule_ProvideManualUnLockViewFactory.proxyProvideManualUnLockView(rentModule));
  }

  /**
   * Same two-step pattern as the rent presenter, but the field step adds only the rent model.
   */
  private BikeReturnFailPresenter getBikeReturnFailPresenter() {
    return injectBikeReturnFailPresenter(
        BikeReturnFailPresenter_Factory.newBikeReturnFailPresenter(RentModule_ProvideBikeReturnFailViewFactory.proxyProvideBikeReturnFailView(rentModule)));
  }

  private UploadFaultsPresenter getUploadFaultsPresenter() {
    return injectUploadFaultsPresenter(
        UploadFaultsPresenter_Factory.newUploadFaultsPresenter(RentModule_ProvideUploadFaultsViewFactory.proxyProvideUploadFaultsView(rentModule)));
  }

  private ReportBreakRulesPresenter getReportBreakRulesPresenter() {
    return injectReportBreakRulesPresenter(
        ReportBreakRulesPresenter_Factory.newReportBreakRulesPresenter(RentModule_ProvideReportBreakRulesViewFactory.proxyProvideReportBreakRulesView(rentModule)));
  }

  /**
   * Copies the already-checked references out of the builder. The builder itself is not kept.
   */
  private void initialize(final Builder builder) {
    this.rentModule = builder.rentModule;
    this.appComponent = builder.appComponent;
  }

  /**
   * Every inject method delegates to a private helper that sets the activity's mPresenter. Calling
   * inject twice on one activity replaces the first presenter with a second, separate one.
   */
  @Override
  public void inject(RentActivity rentActivity) {
    injectRentActivity(rentActivity);
  }

  @Override
  public void inject(RentLoadingActivity rentLoadingActivity) {
    injectRentLoadingActivity(rentLoadingActivity);
  }

  @Override
  public void inject(ScanUnLockActivity scanUnLockActivity) {
    injectScanUnLockActivity(scanUnLockActivity);
  }

  @Override
  public void inject(ManualUnLockActivity manualUnLockActivity) {
    injectManualUnLockActivity(manualUnLockActivity);
  }

  @Override
  public void inject(BikeReturnFailActivity bikeReturnFailActivity) {
    injectBikeReturnFailActivity(bikeReturnFailActivity);
  }

  @Override
  public void inject(UploadFaultsActivity uploadFaultsActivity) {
    injectUploadFaultsActivity(uploadFaultsActivity);
  }

  @Override
  public void inject(ReportBreakRulesActivity reportBreakRulesActivity) {
    injectReportBreakRulesActivity(reportBreakRulesActivity);
  }

  /**
   * Each model is fetched from appComponent at call time and null is rejected. An AppComponent
   * whose getter returns null therefore makes inject throw NullPointerException.
   */
  private RentPresenter injectRentPresenter(RentPresenter instance) {
    RentPresenter_MembersInjector.injectRentModel(instance, Preconditions.checkNotNull(appComponent.getRentModel(), "Cannot return null from a non-@Nullable component method"));
    RentPresenter_MembersInjector.injectUserModel(instance, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The presenter is fully built and its models injected before it is assigned to the activity, so
   * the activity never sees a half-filled presenter.
   */
  private RentActivity injectRentActivity(RentActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getRentPresenter());
    return instance;
  }

  /**
   * Only the user model is injected here. This presenter receives no rent model.
   */
  private RentLoadingPresenter injectRentLoadingPresenter(RentLoadingPresenter instance) {
    RentLoadingPresenter_MembersInjector.injectUserModel(instance, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private RentLoadingActivity injectRentLoadingActivity(RentLoadingActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getRentLoadingPresenter());
    return instance;
  }

  /**
   * Assigns a presenter that was built by plain constructor calls, with no member-injection step.
   */
  private ScanUnLockActivity injectScanUnLockActivity(ScanUnLockActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getScanUnLockPresenter());
    return instance;
  }

  private ManualUnLockActivity injectManualUnLockActivity(ManualUnLockActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getManualUnLockPresenter());
    return instance;
  }

  /**
   * Only the rent model is injected here, through this presenter's own injector method.
   */
  private BikeReturnFailPresenter injectBikeReturnFailPresenter(BikeReturnFailPresenter instance) {
    BikeReturnFailPresenter_MembersInjector.injectMIRentModel(instance, Preconditions.checkNotNull(appComponent.getRentModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private BikeReturnFailActivity injectBikeReturnFailActivity(BikeReturnFailActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getBikeReturnFailPresenter());
    return instance;
  }

  /**
   * Injects the rent model only, in the same way as the bike-return-fail presenter.
   */
  private UploadFaultsPresenter injectUploadFaultsPresenter(UploadFaultsPresenter instance) {
    UploadFaultsPresenter_MembersInjector.injectRentModel(instance, Preconditions.checkNotNull(appComponent.getRentModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private UploadFaultsActivity injectUploadFaultsActivity(UploadFaultsActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getUploadFaultsPresenter());
    return instance;
  }

  /**
   * Like the bike-return-fail presenter, this one receives only the rent model.
   */
  private ReportBreakRulesPresenter injectReportBreakRulesPresenter(ReportBreakRulesPresenter instance) {
    ReportBreakRulesPresenter_MembersInjector.injectMIRentModel(instance, Preconditions.checkNotNull(appComponent.getRentModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ReportBreakRulesActivity injectReportBreakRulesActivity(ReportBreakRulesActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, getReportBreakRulesPresenter());
    return instance;
  }

  /**
   * Collects the two required dependencies. Setters return the builder, so they can be chained in
   * any order before build.
   */
  public static final class Builder {
    private RentModule rentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Absence is checked here rather than in the setters. For example,
     * builder().rentModule(m).build() without an appComponent throws IllegalStateException naming
     * AppComponent's class.
     */
    public RentComponent build() {
      if (rentModule == null) {
        throw new IllegalStateException(RentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRentComponent(this);
    }

    public Builder rentModule(RentModule rentModule) {
      // A null argument is rejected at once with NullPointerException, so a null value never
      // reaches build's absence check.
      this.rentModule = Preconditions.checkNotNull(rentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
