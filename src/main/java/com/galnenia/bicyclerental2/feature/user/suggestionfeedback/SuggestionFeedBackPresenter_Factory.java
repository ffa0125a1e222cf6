/*
 * Builds SuggestionFeedBackPresenter instances for dependency injection. Each get() takes the view
 * from its provider, calls the injecting constructor, then sets mIUserModel through the members
 * injector before returning a new instance.
 */
package com.galnenia.bicyclerental2.feature.user.suggestionfeedback;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionFeedBackPresenter_Factory implements Factory<SuggestionFeedBackPresenter> {
  private final Provider<SuggestionFeedBackContract.View> mViewProvider;

  private final Provider<IUserModel> mIUserModelProvider;

  public SuggestionFeedBackPresenter_Factory(Provider<SuggestionFeedBackContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIUserModelProvider = mIUserModelProvider;
  }

  @Override
  public SuggestionFeedBackPresenter get() {
    return provideInstance(mViewProvider, mIUserModelProvider);
  }

  /**
   * The order matters: the field is set only after the constructor returns, so the constructor
   * runs with mIUserModel still null.
   */
  public static SuggestionFeedBackPresenter provideInstance(Provider<SuggestionFeedBackContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    SuggestionFeedBackPresenter instance = new SuggestionFeedBackPresenter(mViewProvider.get());
    SuggestionFeedBackPresenter_MembersInjector.injectMIUserModel(instance, mIUserModelProvider.get());
    return instance;
  }

  public static SuggestionFeedBackPresenter_Factory create(Provider<SuggestionFeedBackContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    return new SuggestionFeedBackPresenter_Factory(mViewProvider, mIUserModelProvider);
  }

  /**
   * Constructs with the view only, so mIUserModel stays null until something injects it.
   */
  public static SuggestionFeedBackPresenter newSuggestionFeedBackPresenter(SuggestionFeedBackContract.View view) {
    return new SuggestionFeedBackPresenter(view);
  }
}
