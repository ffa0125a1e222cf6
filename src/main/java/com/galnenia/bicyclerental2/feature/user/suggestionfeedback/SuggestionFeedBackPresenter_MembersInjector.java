/*
 * Sets the presenter's mIUserModel field from a provider. It does so either for an existing
 * instance through injectMembers, or directly through the static injectMIUserModel that the
 * factory calls.
 */
package com.galnenia.bicyclerental2.feature.user.suggestionfeedback;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionFeedBackPresenter_MembersInjector implements MembersInjector<SuggestionFeedBackPresenter> {
  private final Provider<IUserModel> mIUserModelProvider;

  public SuggestionFeedBackPresenter_MembersInjector(Provider<IUserModel> mIUserModelProvider) {
    this.mIUserModelProvider = mIUserModelProvider;
  }

  public static MembersInjector<SuggestionFeedBackPresenter> create(
      Provider<IUserModel> mIUserModelProvider) {
    return new SuggestionFeedBackPresenter_MembersInjector(mIUserModelProvider);
  }

  @Override
  public void injectMembers(SuggestionFeedBackPresenter instance) {
    injectMIUserModel(instance, mIUserModelProvider.get());
  }

  /**
   * This direct assignment from another class works only because mIUserModel is not private and
   * both classes share a package.
   */
  public static void injectMIUserModel(SuggestionFeedBackPresenter instance, IUserModel mIUserModel) {
    instance.mIUserModel = mIUserModel;
  }
}
