/*
 * Dagger members injector for the presenter. It fills the one @Inject field, mIUserModel, either
 * through injectMembers with a value from its provider or through the static injectMIUserModel,
 * which the factory calls directly after constructing the presenter.
 */
package com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindBusCardPresenter_MembersInjector
    implements MembersInjector<BindBusCardPresenter> {
  private final Provider<IUserModel> mIUserModelProvider;

  public BindBusCardPresenter_MembersInjector(Provider<IUserModel> mIUserModelProvider) {
    this.mIUserModelProvider = mIUserModelProvider;
  }

  public static MembersInjector<BindBusCardPresenter> create(
      Provider<IUserModel> mIUserModelProvider) {
    return new BindBusCardPresenter_MembersInjector(mIUserModelProvider);
  }

  @Override
  public void injectMembers(BindBusCardPresenter instance) {
    injectMIUserModel(instance, mIUserModelProvider.get());
  }

  public static void injectMIUserModel(
      BindBusCardPresenter instance, IUserModel mIUserModel) {
    // Writes the field directly; this works because the field is package-private and this class is
    // in the same package.
    instance.mIUserModel = mIUserModel;
  }
}
