/*
 * Builds MyWalletPresenter instances from two providers. The view goes into the constructor, and
 * the user model is then set on the field through MyWalletPresenter_MembersInjector. get calls
 * provideInstance each time, so every call yields a new presenter.
 */
package com.galnenia.bicyclerental2.feature.user.mywallet;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWalletPresenter_Factory implements Factory<MyWalletPresenter> {
  private final Provider<MyWalletContract.View> mViewProvider;

  private final Provider<IUserModel> userModelProvider;

  public MyWalletPresenter_Factory(
      Provider<MyWalletContract.View> mViewProvider,
      Provider<IUserModel> userModelProvider) {
    this.mViewProvider = mViewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public MyWalletPresenter get() {
    return provideInstance(mViewProvider, userModelProvider);
  }

  public static MyWalletPresenter provideInstance(
      Provider<MyWalletContract.View> mViewProvider,
      Provider<IUserModel> userModelProvider) {
    // Both providers are asked on each call, so the presenter's view and model are whatever they
    // return at that moment.
    MyWalletPresenter instance = new MyWalletPresenter(mViewProvider.get());
    MyWalletPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  public static MyWalletPresenter_Factory create(
      Provider<MyWalletContract.View> mViewProvider,
      Provider<IUserModel> userModelProvider) {
    return new MyWalletPresenter_Factory(mViewProvider, userModelProvider);
  }

  /**
   * Builds through the constructor only, so userModel stays unset until a members injector fills
   * it.
   */
  public static MyWalletPresenter newMyWalletPresenter(MyWalletContract.View view) {
    return new MyWalletPresenter(view);
  }
}
