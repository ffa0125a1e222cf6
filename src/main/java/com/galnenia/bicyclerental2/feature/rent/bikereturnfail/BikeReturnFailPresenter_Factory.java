/*
 * Builds BikeReturnFailPresenter instances for the dependency graph. The view comes from a
 * provider and goes into the constructor, then the rent model is set on the field through the
 * members injector. Each get() call creates a new presenter and queries both providers again.
 */
package com.galnenia.bicyclerental2.feature.rent.bikereturnfail;

import com.galnenia.bicyclerental2.data.rent.IRentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BikeReturnFailPresenter_Factory implements Factory<BikeReturnFailPresenter> {
  private final Provider<BikeReturnFailContract.View> mViewProvider;

  private final Provider<IRentModel> mIRentModelProvider;

  public BikeReturnFailPresenter_Factory(
      Provider<BikeReturnFailContract.View> mViewProvider,
      Provider<IRentModel> mIRentModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIRentModelProvider = mIRentModelProvider;
  }

  @Override
  public BikeReturnFailPresenter get() {
    return provideInstance(mViewProvider, mIRentModelProvider);
  }

  /**
   * The order matters: the presenter is constructed first and the field is injected second, so
   * mIRentModel is null only during the constructor.
   */
  public static BikeReturnFailPresenter provideInstance(
      Provider<BikeReturnFailContract.View> mViewProvider,
      Provider<IRentModel> mIRentModelProvider) {
    BikeReturnFailPresenter instance = new BikeReturnFailPresenter(mViewProvider.get());
    BikeReturnFailPresenter_MembersInjector.injectMIRentModel(instance, mIRentModelProvider.get());
    return instance;
  }

  public static BikeReturnFailPresenter_Factory create(
      Provider<BikeReturnFailContract.View> mViewProvider,
      Provider<IRentModel> mIRentModelProvider) {
    return new BikeReturnFailPresenter_Factory(mViewProvider, mIRentModelProvider);
  }

  /**
   * Runs only the constructor, so the returned presenter has no rent model until something injects
   * it.
   */
  public static BikeReturnFailPresenter newBikeReturnFailPresenter(
      BikeReturnFailContract.View view) {
    return new BikeReturnFailPresenter(view);
  }
}
