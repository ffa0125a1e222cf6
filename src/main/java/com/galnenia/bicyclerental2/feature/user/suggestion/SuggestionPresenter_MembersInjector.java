/*
 * Supplies SuggestionPresenter's mIUserModel field in two ways. injectMembers takes the value from
 * a stored provider, while the static injectMIUserModel receives it directly, which is how the
 * factory calls it right after construction.
 */
package com.galnenia.bicyclerental2.feature.user.suggestion;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionPresenter_MembersInjector implements MembersInjector<SuggestionPresenter> {
  private final Provider<IUserModel> mIUserModelProvider;

  public SuggestionPresenter_MembersInjector(Provider<IUserModel> mIUserModelProvider) {
    this.mIUserModelProvider = mIUserModelProvider;
  }

  public static MembersInjector<SuggestionPresenter> create(
      Provider<IUserModel> mIUserModelProvider) {
    return new SuggestionPresenter_MembersInjector(mIUserModelProvider);
  }

  @Override
  public void injectMembers(SuggestionPresenter instance) {
    injectMIUserModel(instance, mIUserModelProvider.get());
  }

  /**
   * A plain field write, so the field must be visible from this package and cannot be private.
   */
  public static void injectMIUserModel(SuggestionPresenter instance, IUserModel mIUserModel) {
    instance.mIUserModel = mIUserModel;
  }
}
