/*
 * A Dagger factory for FindBackPwdPresenter. Each call to get builds a new presenter with the view
 * from mViewProvider, then writes userModel through the members injector.
 */
package com.galnenia.bicyclerental2.feature.user.findbackpwd;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindBackPwdPresenter_Factory implements Factory<FindBackPwdPresenter> {
  private final Provider<FindBackPwdContract.View> mViewProvider;

  private final Provider<IUserModel> userModelProvider;

  public FindBackPwdPresenter_Factory(Provider<FindBackPwdContract.View> mViewProvider,
      Provider<IUserModel> userModelProvider) {
    this.mViewProvider = mViewProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public FindBackPwdPresenter get() {
    return provideInstance(mViewProvider, userModelProvider);
  }

  public static FindBackPwdPresenter provideInstance(Provider<FindBackPwdContract.View> mViewProvider,
      Provider<IUserModel> userModelProvider) {
    // The constructor takes only the view; userModel is written right after it, so the field is
    // not yet set while the constructor runs.
    FindBackPwdPresenter instance = new FindBackPwdPresenter(mViewProvider.get());
    FindBackPwdPresenter_MembersInjector.injectUserModel(instance, userModelProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is fetched from them until get is called.
   */
  public static FindBackPwdPresenter_Factory create(Provider<FindBackPwdContract.View> mViewProvider,
      Provider<IUserModel> userModelProvider) {
    return new FindBackPwdPresenter_Factory(mViewProvider, userModelProvider);
  }

  /**
   * Creates a presenter with userModel left unset, so a caller must inject it before calling
   * getVerifyCode or findBackPwd.
   */
  public static FindBackPwdPresenter newFindBackPwdPresenter(FindBackPwdContract.View view) {
    return new FindBackPwdPresenter(view);
  }
}
