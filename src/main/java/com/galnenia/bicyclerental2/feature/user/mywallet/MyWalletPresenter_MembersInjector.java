/*
 * Sets MyWalletPresenter's userModel field after construction. The value comes either from the
 * held provider in injectMembers or directly through the static injectUserModel, which
 * MyWalletPresenter_Factory uses.
 */
package com.galnenia.bicyclerental2.feature.user.mywallet;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletPresenter_MembersInjector
    implements MembersInjector<MyWalletPresenter> {
  private final Provider<IUserModel> userModelProvider;

  public MyWalletPresenter_MembersInjector(Provider<IUserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<MyWalletPresenter> create(Provider<IUserModel> userModelProvider) {
    return new MyWalletPresenter_MembersInjector(userModelProvider);
  }

  @Override
  public void injectMembers(MyWalletPresenter instance) {
    injectUserModel(instance, userModelProvider.get());
  }

  public static void injectUserModel(MyWalletPresenter instance, IUserModel userModel) {
    // Assigns the package-visible field directly, which works because both classes share a
    // package.
    instance.userModel = userModel;
  }
}
