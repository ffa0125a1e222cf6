/*
 * Builds SuggestionPresenter for Dagger. get constructs a new presenter with the view from its
 * provider, then injects the user model field before returning it. Each call to get therefore
 * yields a separate instance with mIUserModel already set. create and newSuggestionPresenter give
 * the same construction as static entry points.
 */
package com.galnenia.bicyclerental2.feature.user.suggestion;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionPresenter_Factory implements Factory<SuggestionPresenter> {
  private final Provider<SuggestionContract.View> mViewProvider;

  private final Provider<IUserModel> mIUserModelProvider;

  public SuggestionPresenter_Factory(Provider<SuggestionContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIUserModelProvider = mIUserModelProvider;
  }

  @Override
  public SuggestionPresenter get() {
    return provideInstance(mViewProvider, mIUserModelProvider);
  }

  public static SuggestionPresenter provideInstance(Provider<SuggestionContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    // Field injection has to follow construction, because mIUserModel is assigned on the finished
    // object and stays null until this line.
    SuggestionPresenter instance = new SuggestionPresenter(mViewProvider.get());
    SuggestionPresenter_MembersInjector.injectMIUserModel(instance, mIUserModelProvider.get());
    return instance;
  }

  public static SuggestionPresenter_Factory create(Provider<SuggestionContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    return new SuggestionPresenter_Factory(mViewProvider, mIUserModelProvider);
  }

  /**
   * Uses the constructor alone, so mIUserModel stays unset until it is injected separately.
   */
  public static SuggestionPresenter newSuggestionPresenter(SuggestionContract.View view) {
    return new SuggestionPresenter(view);
  }
}
