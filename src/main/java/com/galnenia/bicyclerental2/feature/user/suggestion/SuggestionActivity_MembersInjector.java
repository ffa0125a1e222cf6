/*
 * Dagger member injector for SuggestionActivity. It holds a provider for the presenter. On
 * injectMembers it takes an instance from that provider and passes it to the AppBaseActivity
 * injector, which assigns the activity's mPresenter field.
 */
package com.galnenia.bicyclerental2.feature.user.suggestion;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionActivity_MembersInjector implements MembersInjector<SuggestionActivity> {
  private final Provider<SuggestionPresenter> mPresenterProvider;

  public SuggestionActivity_MembersInjector(Provider<SuggestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuggestionActivity> create(
      Provider<SuggestionPresenter> mPresenterProvider) {
    return new SuggestionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuggestionActivity instance) {
    // Each call asks the provider again, so whether the presenter is shared depends on the
    // provider's scope.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
