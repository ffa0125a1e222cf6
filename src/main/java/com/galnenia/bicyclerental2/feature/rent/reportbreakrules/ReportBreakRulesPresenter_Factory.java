/*
 * Builds ReportBreakRulesPresenter instances: the view goes in through the constructor, and the
 * rent model is assigned afterwards through the members injector. get delegates to
 * provideInstance, which pulls one value from each provider on every call. Each get therefore
 * yields a new presenter, unless the providers themselves cache.
 */
package com.galnenia.bicyclerental2.feature.rent.reportbreakrules;

import com.galnenia.bicyclerental2.data.rent.IRentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportBreakRulesPresenter_Factory
    implements Factory<ReportBreakRulesPresenter> {
  private final Provider<ReportBreakRulesContract.View> mViewProvider;

  private final Provider<IRentModel> mIRentModelProvider;

  public ReportBreakRulesPresenter_Factory(
      Provider<ReportBreakRulesContract.View> mViewProvider,
      Provider<IRentModel> mIRentModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIRentModelProvider = mIRentModelProvider;
  }

  @Override
  public ReportBreakRulesPresenter get() {
    return provideInstance(mViewProvider, mIRentModelProvider);
  }

  public static ReportBreakRulesPresenter provideInstance(
      Provider<ReportBreakRulesContract.View> mViewProvider,
      Provider<IRentModel> mIRentModelProvider) {
    // The view is fetched first because the constructor needs it; the rent model is written onto
    // the finished instance, so this factory has not yet assigned it while the constructor runs.
    ReportBreakRulesPresenter instance = new ReportBreakRulesPresenter(mViewProvider.get());
    ReportBreakRulesPresenter_MembersInjector.injectMIRentModel(instance, mIRentModelProvider.get());
    return instance;
  }

  public static ReportBreakRulesPresenter_Factory create(
      Provider<ReportBreakRulesContract.View> mViewProvider,
      Provider<IRentModel> mIRentModelProvider) {
    return new ReportBreakRulesPresenter_Factory(mViewProvider, mIRentModelProvider);
  }

  /**
   * Builds a presenter from the view alone; the rent model is left for the caller to inject.
   */
  public static ReportBreakRulesPresenter newReportBreakRulesPresenter(
      ReportBreakRulesContract.View view) {
    return new ReportBreakRulesPresenter(view);
  }
}
