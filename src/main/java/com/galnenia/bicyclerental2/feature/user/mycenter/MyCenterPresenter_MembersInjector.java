/*
 * Fills the mIUserModel field of an already built MyCenterPresenter from a Provider, so a Dagger
 * component can set the model after construction.
 */
package com.galnenia.bicyclerental2.feature.user.mycenter;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCenterPresenter_MembersInjector implements MembersInjector<MyCenterPresenter> {
  private final Provider<IUserModel> mIUserModelProvider;

  public MyCenterPresenter_MembersInjector(Provider<IUserModel> mIUserModelProvider) {
    this.mIUserModelProvider = mIUserModelProvider;
  }

  public static MembersInjector<MyCenterPresenter> create(Provider<IUserModel> mIUserModelProvider) {
    return new MyCenterPresenter_MembersInjector(mIUserModelProvider);
  }

  @Override
  public void injectMembers(MyCenterPresenter instance) {
    // Asks the provider for a value on every call, so each injected presenter gets whatever the
    // provider returns at that moment.
    injectMIUserModel(instance, mIUserModelProvider.get());
  }

  public static void injectMIUserModel(MyCenterPresenter instance, IUserModel mIUserModel) {
    instance.mIUserModel = mIUserModel;
  }
}
