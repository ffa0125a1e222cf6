/*
 * Builds TravelRoutePresenter instances for dependency injection. Each get() creates a new
 * presenter from the view provider and then sets mIUserModel through
 * TravelRoutePresenter_MembersInjector.
 */
package com.galnenia.bicyclerental2.feature.user.travelroute;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelRoutePresenter_Factory implements Factory<TravelRoutePresenter> {
  private final Provider<TravelRouteContract.View> mViewProvider;

  private final Provider<IUserModel> mIUserModelProvider;

  public TravelRoutePresenter_Factory(Provider<TravelRouteContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIUserModelProvider = mIUserModelProvider;
  }

  @Override
  public TravelRoutePresenter get() {
    return provideInstance(mViewProvider, mIUserModelProvider);
  }

  /**
   * The constructor runs first, with mIUserModel still null. The field is set only afterwards, so
   * nothing in the constructor may use it.
   */
  public static TravelRoutePresenter provideInstance(Provider<TravelRouteContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    TravelRoutePresenter instance = new TravelRoutePresenter(mViewProvider.get());
    TravelRoutePresenter_MembersInjector.injectMIUserModel(instance, mIUserModelProvider.get());
    return instance;
  }

  public static TravelRoutePresenter_Factory create(Provider<TravelRouteContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    return new TravelRoutePresenter_Factory(mViewProvider, mIUserModelProvider);
  }

  /**
   * Creates a presenter with the view only and leaves mIUserModel unset.
   */
  public static TravelRoutePresenter newTravelRoutePresenter(TravelRouteContract.View view) {
    return new TravelRoutePresenter(view);
  }
}
