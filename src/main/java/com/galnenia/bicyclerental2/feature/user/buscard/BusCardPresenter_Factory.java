/*
 * Creates a BusCardPresenter by constructing it with a view from one provider and then setting
 * mIUserModel from another, so the result is ready for getBusCard.
 */
package com.galnenia.bicyclerental2.feature.user.buscard;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusCardPresenter_Factory implements Factory<BusCardPresenter> {
  private final Provider<BusCardContract.View> mViewProvider;

  private final Provider<IUserModel> mIUserModelProvider;

  public BusCardPresenter_Factory(
      Provider<BusCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIUserModelProvider = mIUserModelProvider;
  }

  @Override
  public BusCardPresenter get() {
    // Builds a new presenter on every call, and nothing here caches it.
    return provideInstance(mViewProvider, mIUserModelProvider);
  }

  public static BusCardPresenter provideInstance(
      Provider<BusCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    BusCardPresenter instance = new BusCardPresenter(mViewProvider.get());
    // The model is set after the constructor, and the presenter only needs it once getBusCard
    // runs.
    BusCardPresenter_MembersInjector.injectMIUserModel(instance, mIUserModelProvider.get());
    return instance;
  }

  public static BusCardPresenter_Factory create(Provider<BusCardContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    return new BusCardPresenter_Factory(mViewProvider, mIUserModelProvider);
  }

  /**
   * Skips the field injection, so mIUserModel stays null until someone sets it.
   */
  public static BusCardPresenter newBusCardPresenter(BusCardContract.View view) {
    return new BusCardPresenter(view);
  }
}
