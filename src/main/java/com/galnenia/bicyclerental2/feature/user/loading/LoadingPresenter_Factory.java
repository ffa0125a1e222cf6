/*
 * Dagger factory for LoadingPresenter. get() asks the view provider for a view on each call and
 * builds a new presenter around it, while newLoadingPresenter skips the provider and takes a view
 * directly.
 */
package com.galnenia.bicyclerental2.feature.user.loading;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingPresenter_Factory implements Factory<LoadingPresenter> {
  private final Provider<LoadingContract.View> mViewProvider;

  public LoadingPresenter_Factory(Provider<LoadingContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public LoadingPresenter get() {
    return provideInstance(mViewProvider);
  }

  public static LoadingPresenter provideInstance(Provider<LoadingContract.View> mViewProvider) {
    return new LoadingPresenter(mViewProvider.get());
  }

  /**
   * create only stores the provider; no presenter is built until get() is called.
   */
  public static LoadingPresenter_Factory create(Provider<LoadingContract.View> mViewProvider) {
    return new LoadingPresenter_Factory(mViewProvider);
  }

  public static LoadingPresenter newLoadingPresenter(LoadingContract.View mView) {
    return new LoadingPresenter(mView);
  }
}
