/*
 * Sets RegisterPresenter's package-visible userModel field from a provider. The static
 * injectUserModel is also called by RegisterPresenter_Factory right after construction.
 */
package com.galnenia.bicyclerental2.feature.user.register;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector
    implements MembersInjector<RegisterPresenter> {
  private final Provider<IUserModel> userModelProvider;

  public RegisterPresenter_MembersInjector(Provider<IUserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<IUserModel> userModelProvider) {
    return new RegisterPresenter_MembersInjector(userModelProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // Each call pulls a value from the provider and overwrites any model already set on the
    // instance.
    injectUserModel(instance, userModelProvider.get());
  }

  public static void injectUserModel(RegisterPresenter instance, IUserModel userModel) {
    instance.userModel = userModel;
  }
}
