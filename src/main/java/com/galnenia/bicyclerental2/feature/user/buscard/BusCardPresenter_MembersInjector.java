/*
 * Injects IUserModel into a BusCardPresenter's field. BusCardPresenter_Factory also uses the
 * static injectMIUserModel, so both paths set the field in the same way.
 */
package com.galnenia.bicyclerental2.feature.user.buscard;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusCardPresenter_MembersInjector implements MembersInjector<BusCardPresenter> {
  private final Provider<IUserModel> mIUserModelProvider;

  public BusCardPresenter_MembersInjector(Provider<IUserModel> mIUserModelProvider) {
    this.mIUserModelProvider = mIUserModelProvider;
  }

  public static MembersInjector<BusCardPresenter> create(
      Provider<IUserModel> mIUserModelProvider) {
    return new BusCardPresenter_MembersInjector(mIUserModelProvider);
  }

  @Override
  public void injectMembers(BusCardPresenter instance) {
    // Takes a model from the provider on each call.
    injectMIUserModel(instance, mIUserModelProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class sits in the
   * presenter's package.
   */
  public static void injectMIUserModel(BusCardPresenter instance, IUserModel mIUserModel) {
    instance.mIUserModel = mIUserModel;
  }
}
