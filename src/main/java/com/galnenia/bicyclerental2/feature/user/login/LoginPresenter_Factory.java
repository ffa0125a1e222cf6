/*
 * Dagger factory for LoginPresenter. The view goes to the constructor and the IUserModel is set
 * afterwards through the members injector; each get() builds a fresh presenter.
 */
package com.galnenia.bicyclerental2.feature.user.login;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> mViewProvider;

  private final Provider<IUserModel> userModelProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.View> mViewProvider, Provider<IUserModel> userModelProvider) {
    this.mViewProvider = mViewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(mViewProvider, userModelProvider);
  }

  public static LoginPresenter provideInstance(
      Provider<LoginContract.View> mViewProvider, Provider<IUserModel> userModelProvider) {
    // Constructor first, field second: userModel is still null while the constructor runs.
    LoginPresenter instance = new LoginPresenter(mViewProvider.get());
    LoginPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  /**
   * create only keeps both providers; nothing is resolved until get().
   */
  public static LoginPresenter_Factory create(
      Provider<LoginContract.View> mViewProvider, Provider<IUserModel> userModelProvider) {
    return new LoginPresenter_Factory(mViewProvider, userModelProvider);
  }

  /**
   * Builds from a view alone; userModel stays unset here until something injects it.
   */
  public static LoginPresenter newLoginPresenter(LoginContract.View mView) {
    return new LoginPresenter(mView);
  }
}
