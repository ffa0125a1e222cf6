/*
 * Dagger factory for the bank card view. Get goes through provideInstance and the proxy to
 * UserModule.provideBankCardView, checking that the result is non-null.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.bankcard.BankCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideBankCardViewFactory implements Factory<BankCardContract.View> {
    private final UserModule module;

    public UserModule_ProvideBankCardViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public BankCardContract.View get() {
        return provideInstance(module);
    }

    public static BankCardContract.View provideInstance(UserModule module) {
        return proxyProvideBankCardView(module);
    }

    public static UserModule_ProvideBankCardViewFactory create(UserModule module) {
        // Holds the module it is given; nothing is computed until get is called.
        return new UserModule_ProvideBankCardViewFactory (module);
    }

    public static BankCardContract.View proxyProvideBankCardView(UserModule module) {
        // A module built for any other screen has a null bank card field, so this check throws
        // instead of injecting null.
        return Preconditions.checkNotNull(module.provideBankCardView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
