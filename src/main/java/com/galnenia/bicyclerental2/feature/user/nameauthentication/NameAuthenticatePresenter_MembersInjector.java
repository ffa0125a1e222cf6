/*
 * Sets the presenter's package-visible mIUserModel field. The injectMembers method pulls a model
 * from the provider on every call, and the factory calls the static injectMIUserModel right after
 * construction.
 */
package com.galnenia.bicyclerental2.feature.user.nameauthentication;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameAuthenticatePresenter_MembersInjector
    implements MembersInjector<NameAuthenticatePresenter> {
  private final Provider<IUserModel> mIUserModelProvider;

  public NameAuthenticatePresenter_MembersInjector(Provider<IUserModel> mIUserModelProvider) {
    this.mIUserModelProvider = mIUserModelProvider;
  }

  public static MembersInjector<NameAuthenticatePresenter> create(
      Provider<IUserModel> mIUserModelProvider) {
    return new NameAuthenticatePresenter_MembersInjector(mIUserModelProvider);
  }

  @Override
  public void injectMembers(NameAuthenticatePresenter instance) {
    injectMIUserModel(instance, mIUserModelProvider.get());
  }

  public static void injectMIUserModel(NameAuthenticatePresenter instance,
      IUserModel mIUserModel) {
    // Direct assignment works because the field has package access and this class sits in the
    // presenter's package.
    instance.mIUserModel = mIUserModel;
  }
}
