/*
 * Sets the activity's presenter through AppBaseActivity_MembersInjector, using whatever the
 * provider returns when injectMembers is called.
 */
package com.galnenia.bicyclerental2.feature.rent.uploadfaults;

import com.galnenia.bicyclerental2.base.AppBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadFaultsActivity_MembersInjector implements MembersInjector<UploadFaultsActivity> {
  private final Provider<UploadFaultsPresenter> mPresenterProvider;

  public UploadFaultsActivity_MembersInjector(Provider<UploadFaultsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UploadFaultsActivity> create(
      Provider<UploadFaultsPresenter> mPresenterProvider) {
    return new UploadFaultsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UploadFaultsActivity instance) {
    // Writes the base class's mPresenter field, which the activity's presenter calls rely on.
    AppBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
