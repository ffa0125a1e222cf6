/*
 * Supplies SettingPresenter for the dependency graph. get first constructs the presenter with the
 * view from the provider, then sets userModel through SettingPresenter_MembersInjector, in the
 * same constructor-then-field order the @Inject annotations declare. Each get reads both providers
 * again and returns a new presenter.
 */
package com.galnenia.bicyclerental2.feature.user.setting;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {

    private final Provider<SettingContract.View> mViewProvider;
    private final Provider<IUserModel> userModelProvider;
    public SettingPresenter_Factory(Provider<SettingContract.View> mViewProvider,Provider<IUserModel> userModelProvider){
        this.mViewProvider=mViewProvider;
        this.userModelProvider=userModelProvider;
    }

    @Override
    public SettingPresenter get() {
        return provideInstance(mViewProvider,userModelProvider);
    }

    public static SettingPresenter provideInstance(Provider<SettingContract.View> mViewProvider,Provider<IUserModel> userModelProvider){
        SettingPresenter instance = new SettingPresenter(mViewProvider.get());
        SettingPresenter_MembersInjector.injectUserModel(instance,userModelProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static SettingPresenter_Factory create(Provider<SettingContract.View> mViewProvider,Provider<IUserModel> userModelProvider){
        return new SettingPresenter_Factory(mViewProvider,userModelProvider);
    }

    /**
     * Skips field injection, so userModel stays null on the returned presenter until it is set
     * separately.
     */
    public static SettingPresenter newSettingPresenter(SettingContract.View view){
        return new SettingPresenter(view);
    }
}
