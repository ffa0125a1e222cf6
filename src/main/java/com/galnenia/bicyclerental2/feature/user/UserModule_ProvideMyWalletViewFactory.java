/*
 * Dagger factory yielding the my-wallet view. Get delegates through provideInstance to
 * proxyProvideMyWalletView, which calls UserModule.provideMyWalletView.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.mywallet.MyWalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideMyWalletViewFactory implements Factory<MyWalletContract.View> {
    /**
     * Set once; every get reads from this module.
     */
    private final UserModule module;

    public UserModule_ProvideMyWalletViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public MyWalletContract.View get() {
        // Unscoped provision: each call repeats the module lookup.
        return provideInstance(module);
    }

    public static MyWalletContract.View provideInstance(UserModule module) {
        return proxyProvideMyWalletView(module);
    }

    public static UserModule_ProvideMyWalletViewFactory create(UserModule module) {
        return new UserModule_ProvideMyWalletViewFactory (module);
    }

    public static MyWalletContract.View proxyProvideMyWalletView(UserModule module) {
        // Non-null only for a module built with a MyWalletContract.View; otherwise this check
        // throws with the given message.
        return Preconditions.checkNotNull(module.provideMyWalletView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
