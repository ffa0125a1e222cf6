/*
 * Builds presenters for Dagger. The get method makes a new presenter with a view from
 * mViewProvider and then sets mIUserModel through the members injector, so the model is not yet
 * set inside the constructor. The create method just stores the two providers. The
 * newNameAuthenticatePresenter method builds one from a view alone and leaves mIUserModel unset.
 */
package com.galnenia.bicyclerental2.feature.user.nameauthentication;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NameAuthenticatePresenter_Factory implements Factory<NameAuthenticatePresenter> {
  private final Provider<NameAuthenticateContract.View> mViewProvider;

  private final Provider<IUserModel> mIUserModelProvider;

  public NameAuthenticatePresenter_Factory(Provider<NameAuthenticateContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIUserModelProvider = mIUserModelProvider;
  }

  @Override
  public NameAuthenticatePresenter get() {
    return provideInstance(mViewProvider, mIUserModelProvider);
  }

  public static NameAuthenticatePresenter provideInstance(
      Provider<NameAuthenticateContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    // Constructor injection runs first and field injection second, matching the presenter's
    // @Inject constructor and @Inject field.
    NameAuthenticatePresenter instance = new NameAuthenticatePresenter(mViewProvider.get());
    NameAuthenticatePresenter_MembersInjector.injectMIUserModel(instance, mIUserModelProvider.get());
    return instance;
  }

  public static NameAuthenticatePresenter_Factory create(
      Provider<NameAuthenticateContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    return new NameAuthenticatePresenter_Factory(mViewProvider, mIUserModelProvider);
  }

  public static NameAuthenticatePresenter newNameAuthenticatePresenter(
      NameAuthenticateContract.View view) {
    return new NameAuthenticatePresenter(view);
  }
}
