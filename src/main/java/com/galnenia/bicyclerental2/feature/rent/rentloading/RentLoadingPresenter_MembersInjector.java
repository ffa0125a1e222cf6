/*
 * Sets RentLoadingPresenter's userModel field from a provider, either through injectMembers or
 * through the static injectUserModel that the factory calls right after construction.
 */
package com.galnenia.bicyclerental2.feature.rent.rentloading;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentLoadingPresenter_MembersInjector implements MembersInjector<RentLoadingPresenter> {
  private final Provider<IUserModel> userModelProvider;

  public RentLoadingPresenter_MembersInjector(Provider<IUserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<RentLoadingPresenter> create(
      Provider<IUserModel> userModelProvider) {
    return new RentLoadingPresenter_MembersInjector(userModelProvider);
  }

  @Override
  public void injectMembers(RentLoadingPresenter instance) {
    injectUserModel(instance, userModelProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the presenter's package.
   */
  public static void injectUserModel(RentLoadingPresenter instance, IUserModel userModel) {
    instance.userModel = userModel;
  }
}
