/*
 * Injects RegisterActivity's members. It holds a presenter provider, and on injectMembers it takes
 * one RegisterPresenter from it and stores it in mPresenter through the base activity's injector.
 */
package com.galnenia.bicyclerental2.feature.user.register;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector
    implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Every call asks the provider again, so whether activities share a presenter depends on how
    // that provider is scoped.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
