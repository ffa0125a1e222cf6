/*
 * Sets the activity's mPresenter field, which is declared on AppBaseActivity, from a
 * MyCenterPresenter provider. Each injectMembers call takes a fresh get(), so whether the
 * presenter is shared depends on that provider.
 */
package com.galnenia.bicyclerental2.feature.user.mycenter;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCenterActivity_MembersInjector
    implements MembersInjector<MyCenterActivity> {
  private final Provider<MyCenterPresenter> mPresenterProvider;

  public MyCenterActivity_MembersInjector(Provider<MyCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCenterActivity> create(
      Provider<MyCenterPresenter> mPresenterProvider) {
    return new MyCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCenterActivity instance) {
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
