/*
 * Sets SettingPresenter.userModel by reading the provider again on each injectMembers call.
 * SettingPresenter_Factory uses the static injectUserModel too, so both routes set the field the
 * same way. It writes the package-private field directly, which only works from the same package.
 */
package com.galnenia.bicyclerental2.feature.user.setting;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {

    private final Provider<IUserModel> userModelProvider;

    public SettingPresenter_MembersInjector(Provider<IUserModel> userModelProvider){
        this.userModelProvider=userModelProvider;
    }

    public static MembersInjector<SettingPresenter> create(Provider<IUserModel> userModelProvider){
        return new SettingPresenter_MembersInjector(userModelProvider);
    }

    @Override
    public void injectMembers(SettingPresenter instance) {
        injectUserModel(instance,userModelProvider.get());
    }

    public static void injectUserModel(SettingPresenter instance,IUserModel userModel){
        instance.userModel=userModel;
    }
}
