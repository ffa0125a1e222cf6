/*
 * Dagger factory for the presenter: each get() builds a new presenter from the view provider's
 * value and then field-injects the user model, in that order.
 */
package com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindBusCardPresenter_Factory implements Factory<BindBusCardPresenter> {
  private final Provider<BindBusCardContract.View> mViewProvider;

  private final Provider<IUserModel> mIUserModelProvider;

  public BindBusCardPresenter_Factory(
      Provider<BindBusCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIUserModelProvider = mIUserModelProvider;
  }

  @Override
  public BindBusCardPresenter get() {
    return provideInstance(mViewProvider, mIUserModelProvider);
  }

  public static BindBusCardPresenter provideInstance(
      Provider<BindBusCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    // Construction comes before field injection, so mIUserModel is still null while the
    // constructor runs.
    BindBusCardPresenter instance = new BindBusCardPresenter(mViewProvider.get());
    BindBusCardPresenter_MembersInjector.injectMIUserModel(instance, mIUserModelProvider.get());
    return instance;
  }

  public static BindBusCardPresenter_Factory create(
      Provider<BindBusCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    return new BindBusCardPresenter_Factory(mViewProvider, mIUserModelProvider);
  }

  /**
   * Creates a presenter with only the view; mIUserModel stays null unless it is injected
   * separately, for example through BindBusCardPresenter_MembersInjector.
   */
  public static BindBusCardPresenter newBindBusCardPresenter(BindBusCardContract.View view) {
    return new BindBusCardPresenter(view);
  }
}
