/*
 * Wraps one UserModule and provides its bus card view to Dagger, calling provideBusCardView on
 * every get and rejecting null.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.buscard.BusCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideBusCardViewFactory implements Factory<BusCardContract.View> {
    private final UserModule module;

    public UserModule_ProvideBusCardViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public BusCardContract.View get() {
        return provideInstance(module);
    }

    public static BusCardContract.View provideInstance(UserModule module) {
        return proxyProvideBusCardView(module);
    }

    public static UserModule_ProvideBusCardViewFactory create(UserModule module) {
        // Creates the factory object for this binding around the given module.
        return new UserModule_ProvideBusCardViewFactory (module);
    }

    public static BusCardContract.View proxyProvideBusCardView(UserModule module) {
        // This message is thrown as a NullPointerException if the module's bus card field was
        // never set.
        return Preconditions.checkNotNull(module.provideBusCardView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
