/*
 * Creates MyCenterPresenter instances. The view goes to the constructor, and IUserModel is set
 * afterwards through MyCenterPresenter_MembersInjector. Every get() therefore yields a new, fully
 * injected presenter.
 */
package com.galnenia.bicyclerental2.feature.user.mycenter;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCenterPresenter_Factory implements Factory<MyCenterPresenter> {
  private final Provider<MyCenterContract.View> mViewProvider;

  private final Provider<IUserModel> mIUserModelProvider;

  public MyCenterPresenter_Factory(
      Provider<MyCenterContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIUserModelProvider = mIUserModelProvider;
  }

  @Override
  public MyCenterPresenter get() {
    return provideInstance(mViewProvider, mIUserModelProvider);
  }

  public static MyCenterPresenter provideInstance(
      Provider<MyCenterContract.View> mViewProvider, Provider<IUserModel> mIUserModelProvider) {
    MyCenterPresenter instance = new MyCenterPresenter(mViewProvider.get());
    MyCenterPresenter_MembersInjector.injectMIUserModel(instance, mIUserModelProvider.get());
    return instance;
  }

  public static MyCenterPresenter_Factory create(
      Provider<MyCenterContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    return new MyCenterPresenter_Factory(mViewProvider, mIUserModelProvider);
  }

  /**
   * Calls only the constructor, so a presenter built this way keeps a null mIUserModel until it is
   * injected separately.
   */
  public static MyCenterPresenter newMyCenterPresenter(MyCenterContract.View iView) {
    return new MyCenterPresenter(iView);
  }
}
