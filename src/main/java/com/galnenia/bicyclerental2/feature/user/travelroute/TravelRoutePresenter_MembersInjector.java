/*
 * Supplies TravelRoutePresenter's mIUserModel field. It takes the value from its provider when
 * injectMembers is called, or from a given value through the static injectMIUserModel that the
 * factory uses.
 */
package com.galnenia.bicyclerental2.feature.user.travelroute;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelRoutePresenter_MembersInjector implements MembersInjector<TravelRoutePresenter> {
  private final Provider<IUserModel> mIUserModelProvider;

  public TravelRoutePresenter_MembersInjector(Provider<IUserModel> mIUserModelProvider) {
    this.mIUserModelProvider = mIUserModelProvider;
  }

  public static MembersInjector<TravelRoutePresenter> create(
      Provider<IUserModel> mIUserModelProvider) {
    return new TravelRoutePresenter_MembersInjector(mIUserModelProvider);
  }

  @Override
  public void injectMembers(TravelRoutePresenter instance) {
    injectMIUserModel(instance, mIUserModelProvider.get());
  }

  /**
   * This direct field assignment works because the field is package-visible and both classes share
   * a package.
   */
  public static void injectMIUserModel(TravelRoutePresenter instance, IUserModel mIUserModel) {
    instance.mIUserModel = mIUserModel;
  }
}
