/*
 * Provides the my-center view from a wrapped UserModule to Dagger, passing through provideInstance
 * and a null-checking proxy.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.mycenter.MyCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideMyCenterViewFactory implements Factory<MyCenterContract.View> {
    private final UserModule module;

    public UserModule_ProvideMyCenterViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public MyCenterContract.View get() {
        return provideInstance(module);
    }

    public static MyCenterContract.View provideInstance(UserModule module) {
        return proxyProvideMyCenterView(module);
    }

    public static UserModule_ProvideMyCenterViewFactory create(UserModule module) {
        // Construction only captures the module; the view is looked up lazily in get.
        return new UserModule_ProvideMyCenterViewFactory (module);
    }

    public static MyCenterContract.View proxyProvideMyCenterView(UserModule module) {
        // Throws a NullPointerException with this message if no MyCenterContract.View was given to
        // the module.
        return Preconditions.checkNotNull(module.provideMyCenterView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
