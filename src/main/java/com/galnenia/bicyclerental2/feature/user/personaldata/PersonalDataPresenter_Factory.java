/*
 * Creates PersonalDataPresenter instances for dependency injection: the view goes in through the
 * constructor, and the user model is written into the field afterwards. Every call to get builds a
 * new presenter, and no instance is cached here.
 */
package com.galnenia.bicyclerental2.feature.user.personaldata;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalDataPresenter_Factory implements Factory<PersonalDataPresenter> {
  private final Provider<PersonalDataContract.View> mViewProvider;

  private final Provider<IUserModel> mIUserModelProvider;

  public PersonalDataPresenter_Factory(Provider<PersonalDataContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIUserModelProvider = mIUserModelProvider;
  }

  @Override
  public PersonalDataPresenter get() {
    return provideInstance(mViewProvider, mIUserModelProvider);
  }

  public static PersonalDataPresenter provideInstance(
      Provider<PersonalDataContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    PersonalDataPresenter instance = new PersonalDataPresenter(mViewProvider.get());
    // The order matters: the model is written only after construction, so the presenter cannot use
    // it inside its constructor.
    PersonalDataPresenter_MembersInjector.injectMIUserModel(instance, mIUserModelProvider.get());
    return instance;
  }

  public static PersonalDataPresenter_Factory create(
      Provider<PersonalDataContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    return new PersonalDataPresenter_Factory(mViewProvider, mIUserModelProvider);
  }

  /**
   * Builds a presenter without the model. The caller must set mIUserModel, for example through
   * PersonalDataPresenter_MembersInjector, before upLoadHeadPortraits runs.
   */
  public static PersonalDataPresenter newPersonalDataPresenter(PersonalDataContract.View mView) {
    return new PersonalDataPresenter(mView);
  }
}
