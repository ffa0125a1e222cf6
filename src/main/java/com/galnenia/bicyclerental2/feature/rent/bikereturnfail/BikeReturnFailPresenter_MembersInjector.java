/*
 * Sets the rent model field on an existing BikeReturnFailPresenter. This happens either through
 * injectMembers with the stored provider or directly through the static helper, which the factory
 * calls.
 */
package com.galnenia.bicyclerental2.feature.rent.bikereturnfail;

import com.galnenia.bicyclerental2.data.rent.IRentModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BikeReturnFailPresenter_MembersInjector
    implements MembersInjector<BikeReturnFailPresenter> {
  private final Provider<IRentModel> mIRentModelProvider;

  public BikeReturnFailPresenter_MembersInjector(Provider<IRentModel> mIRentModelProvider) {
    this.mIRentModelProvider = mIRentModelProvider;
  }

  public static MembersInjector<BikeReturnFailPresenter> create(
      Provider<IRentModel> mIRentModelProvider) {
    return new BikeReturnFailPresenter_MembersInjector(mIRentModelProvider);
  }

  @Override
  public void injectMembers(BikeReturnFailPresenter instance) {
    injectMIRentModel(instance, mIRentModelProvider.get());
  }

  public static void injectMIRentModel(BikeReturnFailPresenter instance,
      IRentModel mIRentModel) {
    // Writes the package-private field directly, so this class must stay in the presenter's
    // package.
    instance.mIRentModel = mIRentModel;
  }
}
