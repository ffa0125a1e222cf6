/*
 * Fills the userModel field of a FindBackPwdPresenter that already exists. The value comes from
 * the held provider in injectMembers, or is passed to the static injectUserModel, which the
 * factory calls.
 */
package com.galnenia.bicyclerental2.feature.user.findbackpwd;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindBackPwdPresenter_MembersInjector
    implements MembersInjector<FindBackPwdPresenter> {
  private final Provider<IUserModel> userModelProvider;

  public FindBackPwdPresenter_MembersInjector(Provider<IUserModel> userModelProvider) {
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<FindBackPwdPresenter> create(
      Provider<IUserModel> userModelProvider) {
    return new FindBackPwdPresenter_MembersInjector(userModelProvider);
  }

  @Override
  public void injectMembers(FindBackPwdPresenter instance) {
    // Asks the provider on every call, so each injection gets whatever the provider returns at
    // that moment.
    injectUserModel(instance, userModelProvider.get());
  }

  public static void injectUserModel(FindBackPwdPresenter instance, IUserModel userModel) {
    instance.userModel = userModel;
  }
}
