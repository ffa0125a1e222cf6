/*
 * Sets the user model field on an existing PersonalDataPresenter. The factory calls the static
 * setter directly right after construction.
 */
package com.galnenia.bicyclerental2.feature.user.personaldata;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDataPresenter_MembersInjector implements MembersInjector<PersonalDataPresenter> {
  private final Provider<IUserModel> mIUserModelProvider;

  public PersonalDataPresenter_MembersInjector(Provider<IUserModel> mIUserModelProvider) {
    this.mIUserModelProvider = mIUserModelProvider;
  }

  public static MembersInjector<PersonalDataPresenter> create(
      Provider<IUserModel> mIUserModelProvider) {
    return new PersonalDataPresenter_MembersInjector(mIUserModelProvider);
  }

  @Override
  public void injectMembers(PersonalDataPresenter instance) {
    // Each injection asks the provider again instead of reusing an earlier instance.
    injectMIUserModel(instance, mIUserModelProvider.get());
  }

  public static void injectMIUserModel(PersonalDataPresenter instance,
      IUserModel mIUserModel) {
    // Writes the package-visible field directly, which works only because this class is in the
    // presenter's package.
    instance.mIUserModel = mIUserModel;
  }
}
