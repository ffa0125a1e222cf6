/*
 * Dagger factory that builds a BankCardPresenter in two steps: the constructor with the view from
 * its provider, then the IUserModel field set through the members injector. Each get() builds a
 * new presenter, with no caching, and reads both providers again.
 */
package com.galnenia.bicyclerental2.feature.user.bankcard;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  private final Provider<BankCardContract.View> mViewProvider;

  private final Provider<IUserModel> mIUserModelProvider;

  public BankCardPresenter_Factory(
      Provider<BankCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIUserModelProvider = mIUserModelProvider;
  }

  @Override
  public BankCardPresenter get() {
    return provideInstance(mViewProvider, mIUserModelProvider);
  }

  public static BankCardPresenter provideInstance(
      Provider<BankCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    BankCardPresenter instance = new BankCardPresenter(mViewProvider.get());
    // Runs after construction, so the field is filled before the presenter is returned.
    BankCardPresenter_MembersInjector.injectMIUserModel(instance, mIUserModelProvider.get());
    return instance;
  }

  public static BankCardPresenter_Factory create(
      Provider<BankCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    return new BankCardPresenter_Factory(mViewProvider, mIUserModelProvider);
  }

  /**
   * Builds by constructor only; the IUserModel field stays null until it is injected separately.
   */
  public static BankCardPresenter newBankCardPresenter(BankCardContract.View view) {
    return new BankCardPresenter(view);
  }
}
