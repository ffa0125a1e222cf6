/*
 * Injects the activity's presenter. Each injectMembers call takes a presenter from the provider
 * and assigns it to the activity's mPresenter through AppBaseActivity_MembersInjector. The create
 * method only wraps the provider, so no presenter is built until injectMembers runs.
 */
package com.galnenia.bicyclerental2.feature.user.nameauthentication;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameAuthenticateActivity_MembersInjector
    implements MembersInjector<NameAuthenticateActivity> {
  private final Provider<NameAuthenticatePresenter> mPresenterProvider;

  public NameAuthenticateActivity_MembersInjector(
      Provider<NameAuthenticatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NameAuthenticateActivity> create(
      Provider<NameAuthenticatePresenter> mPresenterProvider) {
    return new NameAuthenticateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NameAuthenticateActivity instance) {
    AppBaseActivity_MembersInjector. injectMPresenter(instance, mPresenterProvider.get());
  }
}
