/*
 * Fills BankCardPresenter's IUserModel field from a provider; injectMembers reads the provider on
 * each call, and the static injectMIUserModel lets the factory set the field without an injector
 * instance.
 */
package com.galnenia.bicyclerental2.feature.user.bankcard;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardPresenter_MembersInjector implements MembersInjector<BankCardPresenter> {
  private final Provider<IUserModel> mIUserModelProvider;

  public BankCardPresenter_MembersInjector(Provider<IUserModel> mIUserModelProvider) {
    this.mIUserModelProvider = mIUserModelProvider;
  }

  public static MembersInjector<BankCardPresenter> create(
      Provider<IUserModel> mIUserModelProvider) {
    return new BankCardPresenter_MembersInjector(mIUserModelProvider);
  }

  @Override
  public void injectMembers(BankCardPresenter instance) {
    injectMIUserModel(instance, mIUserModelProvider.get());
  }

  public static void injectMIUserModel(BankCardPresenter instance, IUserModel mIUserModel) {
    // Direct assignment from this package, which is why the presenter's field cannot be private.
    instance.mIUserModel = mIUserModel;
  }
}
