/*
 * Dagger factory that produces the bind-bus-card view from the UserModule it wraps, failing fast
 * when the module holds none.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard.BindBusCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideBindBusCardViewFactory implements Factory<BindBusCardContract.View> {
    private final UserModule module;

    public UserModule_ProvideBindBusCardViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public BindBusCardContract.View get() {
        // The static provideInstance and proxy entry points let code obtain the value without a
        // factory object. Get simply forwards to them.
        return provideInstance(module);
    }

    public static BindBusCardContract.View provideInstance(UserModule module) {
        return proxyProvideBindBusCardView(module);
    }

    public static UserModule_ProvideBindBusCardViewFactory create(UserModule module) {
        return new UserModule_ProvideBindBusCardViewFactory (module);
    }

    public static BindBusCardContract.View proxyProvideBindBusCardView(UserModule module) {
        // Non-null only when UserModule was constructed from a BindBusCardContract.View.
        return Preconditions.checkNotNull(module.provideBindBusCardView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
