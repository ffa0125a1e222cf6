/*
 * Supplies the register view from UserModule to Dagger. Get, provideInstance and the proxy form
 * one chain that ends in a null check.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideRegisterViewFactory implements Factory<RegisterContract.View> {
    /**
     * The only state; the view itself is never cached in the factory.
     */
    private final UserModule module;

    public UserModule_ProvideRegisterViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public RegisterContract.View get() {
        return provideInstance(module);
    }

    public static RegisterContract.View provideInstance(UserModule module) {
        return proxyProvideRegisterView(module);
    }

    public static UserModule_ProvideRegisterViewFactory create(UserModule module) {
        return new UserModule_ProvideRegisterViewFactory (module);
    }

    public static RegisterContract.View proxyProvideRegisterView(UserModule module) {
        // Succeeds only when the module was created from a RegisterContract.View.
        return Preconditions.checkNotNull(module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
