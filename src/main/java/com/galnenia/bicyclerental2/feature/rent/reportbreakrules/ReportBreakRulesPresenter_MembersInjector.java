/*
 * Assigns the rent model to a ReportBreakRulesPresenter that already exists. injectMembers fetches
 * a model from the provider on each call. The static injectMIRentModel is also called directly by
 * the presenter factory right after construction.
 */
package com.galnenia.bicyclerental2.feature.rent.reportbreakrules;

import com.galnenia.bicyclerental2.data.rent.IRentModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportBreakRulesPresenter_MembersInjector
    implements MembersInjector<ReportBreakRulesPresenter> {
  private final Provider<IRentModel> mIRentModelProvider;

  public ReportBreakRulesPresenter_MembersInjector(Provider<IRentModel> mIRentModelProvider) {
    this.mIRentModelProvider = mIRentModelProvider;
  }

  public static MembersInjector<ReportBreakRulesPresenter> create(
      Provider<IRentModel> mIRentModelProvider) {
    return new ReportBreakRulesPresenter_MembersInjector(mIRentModelProvider);
  }

  @Override
  public void injectMembers(ReportBreakRulesPresenter instance) {
    injectMIRentModel(instance, mIRentModelProvider.get());
  }

  public static void injectMIRentModel(ReportBreakRulesPresenter instance,
      IRentModel mIRentModel) {
    // Writes the presenter's field directly, so that field must stay visible to this package and
    // cannot be private.
    instance.mIRentModel = mIRentModel;
  }
}
