/*
 * Builds UploadFaultsPresenter instances for Dagger by passing the view from its provider to the
 * constructor, then setting the rent model on the new object through the members injector. Each
 * get() call asks both providers again and returns a new presenter.
 */
package com.galnenia.bicyclerental2.feature.rent.uploadfaults;

import com.galnenia.bicyclerental2.data.rent.IRentModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadFaultsPresenter_Factory
    implements Factory<UploadFaultsPresenter> {
  private final Provider<UploadFaultsContract.View> mViewProvider;

  private final Provider<IRentModel> rentModelProvider;

  public UploadFaultsPresenter_Factory(Provider<UploadFaultsContract.View> mViewProvider,
      Provider<IRentModel> rentModelProvider) {
    this.mViewProvider = mViewProvider;
    this.rentModelProvider = rentModelProvider;
  }

  @Override
  public UploadFaultsPresenter get() {
    return provideInstance(mViewProvider, rentModelProvider);
  }

  public static UploadFaultsPresenter provideInstance(Provider<UploadFaultsContract.View> mViewProvider,
      Provider<IRentModel> rentModelProvider) {
    // Construction comes first because the rent model is a field, not a constructor argument, so
    // it can only be set once the instance exists.
    UploadFaultsPresenter instance = new UploadFaultsPresenter(mViewProvider.get());
    UploadFaultsPresenter_MembersInjector.injectRentModel(instance, rentModelProvider.get());
    return instance;
  }

  public static UploadFaultsPresenter_Factory create(
      Provider<UploadFaultsContract.View> mViewProvider, Provider<IRentModel> rentModelProvider) {
    return new UploadFaultsPresenter_Factory(mViewProvider, rentModelProvider);
  }

  /**
   * Only the view is set here; rentModel stays unset until a members injector fills it.
   */
  public static UploadFaultsPresenter newUploadFaultsPresenter(UploadFaultsContract.View view) {
    return new UploadFaultsPresenter(view);
  }
}
