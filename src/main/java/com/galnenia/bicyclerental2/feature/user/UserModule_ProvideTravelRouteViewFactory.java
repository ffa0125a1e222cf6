/*
 * Yields the TravelRouteContract.View that the wrapped UserModule provides. get(), provideInstance
 * and proxyProvideTravelRouteView form one chain that ends in the module's provider method. create
 * and the constructor only store the module.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.travelroute.TravelRouteContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideTravelRouteViewFactory implements Factory<TravelRouteContract.View> {
    private final UserModule module;

    public UserModule_ProvideTravelRouteViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public TravelRouteContract.View get() {
        return provideInstance(module);
    }

    public static TravelRouteContract.View provideInstance(UserModule module) {
        return proxyProvideTravelRouteView(module);
    }

    public static UserModule_ProvideTravelRouteViewFactory create(UserModule module) {
        return new UserModule_ProvideTravelRouteViewFactory (module);
    }

    public static TravelRouteContract.View proxyProvideTravelRouteView(UserModule module) {
        // The module is asked anew on each call, and a null answer is rejected here with this
        // message rather than returned.
        return Preconditions.checkNotNull(module.provideTravelRouteView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
