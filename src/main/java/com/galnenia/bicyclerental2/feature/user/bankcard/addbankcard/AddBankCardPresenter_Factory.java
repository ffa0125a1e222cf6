/*
 * Builds AddBankCardPresenter in two steps. First it constructs the presenter with the view from
 * its provider, then it injects mIUserModel through AddBankCardPresenter_MembersInjector. get
 * creates a new instance on every call.
 */
package com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBankCardPresenter_Factory implements Factory<AddBankCardPresenter> {
  private final Provider<AddBankCardContract.View> mViewProvider;

  private final Provider<IUserModel> mIUserModelProvider;

  public AddBankCardPresenter_Factory(
      Provider<AddBankCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIUserModelProvider = mIUserModelProvider;
  }

  @Override
  public AddBankCardPresenter get() {
    return provideInstance(mViewProvider, mIUserModelProvider);
  }

  public static AddBankCardPresenter provideInstance(
      Provider<AddBankCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    // Injection runs after the constructor returns, so mIUserModel is unset during construction.
    AddBankCardPresenter instance = new AddBankCardPresenter(mViewProvider.get());
    AddBankCardPresenter_MembersInjector.injectMIUserModel(instance, mIUserModelProvider.get());
    return instance;
  }

  public static AddBankCardPresenter_Factory create(
      Provider<AddBankCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    return new AddBankCardPresenter_Factory(mViewProvider, mIUserModelProvider);
  }

  /**
   * Creates a presenter without injecting mIUserModel; the caller must set that field before any
   * request is made.
   */
  public static AddBankCardPresenter newAddBankCardPresenter(AddBankCardContract.View view) {
    return new AddBankCardPresenter(view);
  }
}
