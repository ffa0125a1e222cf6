/*
 * Builds RentLoadingPresenter instances: get fetches the view from its provider, calls the
 * constructor, then sets userModel through the members injector, so each call yields a fresh,
 * fully injected presenter.
 */
package com.galnenia.bicyclerental2.feature.rent.rentloading;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentLoadingPresenter_Factory implements Factory<RentLoadingPresenter> {
  private final Provider<RentLoadingContract.View> mViewProvider;

  private final Provider<IUserModel> userModelProvider;

  public RentLoadingPresenter_Factory(Provider<RentLoadingContract.View> mViewProvider,
      Provider<IUserModel> userModelProvider) {
    this.mViewProvider = mViewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public RentLoadingPresenter get() {
    return provideInstance(mViewProvider, userModelProvider);
  }

  public static RentLoadingPresenter provideInstance(
      Provider<RentLoadingContract.View> mViewProvider, Provider<IUserModel> userModelProvider) {
    // Field injection follows construction, so userModel is still null while the constructor runs.
    RentLoadingPresenter instance = new RentLoadingPresenter(mViewProvider.get());
    RentLoadingPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  public static RentLoadingPresenter_Factory create(
      Provider<RentLoadingContract.View> mViewProvider, Provider<IUserModel> userModelProvider) {
    return new RentLoadingPresenter_Factory(mViewProvider, userModelProvider);
  }

  /**
   * Builds a presenter without userModel; a caller must inject it before getUserStatus is called.
   */
  public static RentLoadingPresenter newRentLoadingPresenter(RentLoadingContract.View mView) {
    return new RentLoadingPresenter(mView);
  }
}
