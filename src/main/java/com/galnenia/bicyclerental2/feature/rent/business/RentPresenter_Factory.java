/*
 * Builds RentPresenter instances for Dagger. get constructs a presenter from the view provider,
 * then sets its rent and user model fields through RentPresenter_MembersInjector, calling each
 * provider's get on every call. create wraps three providers into a factory, and newRentPresenter
 * builds one from a view passed in directly.
 */
package com.galnenia.bicyclerental2.feature.rent.business;

import com.galnenia.bicyclerental2.data.rent.IRentModel;
import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentPresenter_Factory implements Factory<RentPresenter> {
  private final Provider<RentContract.View> mViewProvider;

  private final Provider<IRentModel> rentModelProvider;

  private final Provider<IUserModel> userModelProvider;

  public RentPresenter_Factory(
      Provider<RentContract.View> mViewProvider,
      Provider<IRentModel> rentModelProvider,
      Provider<IUserModel> userModelProvider) {
    this.mViewProvider = mViewProvider;
    this.rentModelProvider = rentModelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public RentPresenter get() {
    // Each call runs the full construction and injection; this factory caches no instance.
    return provideInstance(mViewProvider, rentModelProvider, userModelProvider);
  }

  public static RentPresenter provideInstance(
      Provider<RentContract.View> mViewProvider,
      Provider<IRentModel> rentModelProvider,
      Provider<IUserModel> userModelProvider) {
    // Construction comes first and fields second, so both models are null until the two inject
    // calls below run.
    RentPresenter instance = new RentPresenter(mViewProvider.get());
    RentPresenter_MembersInjector.injectRentModel(instance, rentModelProvider.get());
    RentPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  public static RentPresenter_Factory create(
      Provider<RentContract.View> mViewProvider,
      Provider<IRentModel> rentModelProvider,
      Provider<IUserModel> userModelProvider) {
    return new RentPresenter_Factory(mViewProvider, rentModelProvider, userModelProvider);
  }

  /**
   * Builds a presenter from the view only, so rentModel and userModel stay null unless the caller
   * injects them.
   */
  public static RentPresenter newRentPresenter(RentContract.View mView) {
    return new RentPresenter(mView);
  }
}
