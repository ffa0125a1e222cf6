/*
 * Dagger factory that returns UserModule's setting view on each get, failing if the module does
 * not hold one.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideSettingViewFactory implements Factory<SettingContract.View> {
    private final UserModule module;

    public UserModule_ProvideSettingViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public SettingContract.View get() {
        // Every call re-reads the module, so all injections share the single reference it stores.
        return provideInstance(module);
    }

    public static SettingContract.View provideInstance(UserModule module) {
        return proxyProvideSettingView(module);
    }

    public static UserModule_ProvideSettingViewFactory create(UserModule module) {
        return new UserModule_ProvideSettingViewFactory (module);
    }

    public static SettingContract.View proxyProvideSettingView(UserModule module) {
        // Throws with this message when the module's setting field is null, as it is for modules
        // built for other screens.
        return Preconditions.checkNotNull(module.provideSettingView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
