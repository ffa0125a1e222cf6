/*
 * Sets the presenter's mIUserModel field. injectMembers pulls the model from its provider on each
 * call, and the static injectMIUserModel lets the presenter factory assign the same field
 * directly.
 */
package com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBankCardPresenter_MembersInjector implements MembersInjector<AddBankCardPresenter> {
  private final Provider<IUserModel> mIUserModelProvider;

  public AddBankCardPresenter_MembersInjector(Provider<IUserModel> mIUserModelProvider) {
    this.mIUserModelProvider = mIUserModelProvider;
  }

  public static MembersInjector<AddBankCardPresenter> create(
      Provider<IUserModel> mIUserModelProvider) {
    return new AddBankCardPresenter_MembersInjector(mIUserModelProvider);
  }

  @Override
  public void injectMembers(AddBankCardPresenter instance) {
    injectMIUserModel(instance, mIUserModelProvider.get());
  }

  /**
   * Plain field assignment; it overwrites any earlier value, including with null.
   */
  public static void injectMIUserModel(AddBankCardPresenter instance, IUserModel mIUserModel) {
    instance.mIUserModel = mIUserModel;
  }
}
