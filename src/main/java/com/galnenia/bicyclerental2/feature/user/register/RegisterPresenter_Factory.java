/*
 * Builds RegisterPresenter for Dagger. get calls the constructor with the view from mViewProvider
 * and then sets userModel through RegisterPresenter_MembersInjector. userModel is therefore still
 * null while the constructor runs and must not be used there.
 */
package com.galnenia.bicyclerental2.feature.user.register;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.View> mViewProvider;

  private final Provider<IUserModel> userModelProvider;

  public RegisterPresenter_Factory(Provider<RegisterContract.View> mViewProvider,
      Provider<IUserModel> userModelProvider) {
    this.mViewProvider = mViewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public RegisterPresenter get() {
    return provideInstance(mViewProvider, userModelProvider);
  }

  public static RegisterPresenter provideInstance(Provider<RegisterContract.View> mViewProvider,
      Provider<IUserModel> userModelProvider) {
    RegisterPresenter instance = new RegisterPresenter(mViewProvider.get());
    // Field injection follows construction, so the model is in place before the presenter is
    // returned to the caller.
    RegisterPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  public static RegisterPresenter_Factory create(Provider<RegisterContract.View> mViewProvider,
      Provider<IUserModel> userModelProvider) {
    return new RegisterPresenter_Factory(mViewProvider, userModelProvider);
  }

  /**
   * Calls only the constructor, so the returned presenter has no userModel until it is injected
   * separately.
   */
  public static RegisterPresenter newRegisterPresenter(RegisterContract.View view) {
    return new RegisterPresenter(view);
  }
}
