/*
 * Fills LoginPresenter's injected userModel field from a provider. It works either on an existing
 * instance via injectMembers or directly through the static injectUserModel that the factory uses.
 */
package com.galnenia.bicyclerental2.feature.user.login;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<IUserModel> userModelProvider;

  public LoginPresenter_MembersInjector(Provider<IUserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<IUserModel> userModelProvider) {
    return new LoginPresenter_MembersInjector(userModelProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectUserModel(instance, userModelProvider.get());
  }

  public static void injectUserModel(LoginPresenter instance, IUserModel userModel) {
    // This is a plain field write, which is why userModel must stay visible within the package
    // rather than private.
    instance.userModel = userModel;
  }
}
