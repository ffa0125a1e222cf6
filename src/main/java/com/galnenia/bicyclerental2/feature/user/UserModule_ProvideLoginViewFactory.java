/*
 * Dagger factory for the login view that forwards each request to UserModule.provideLoginView and
 * rejects a null answer.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
    private final UserModule module;

    public UserModule_ProvideLoginViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public LoginContract.View get() {
        // Returns the same reference each time, as long as the module field does not change.
        return provideInstance(module);
    }

    public static LoginContract.View provideInstance(UserModule module) {
        return proxyProvideLoginView(module);
    }

    public static UserModule_ProvideLoginViewFactory create(UserModule module) {
        return new UserModule_ProvideLoginViewFactory (module);
    }

    public static LoginContract.View proxyProvideLoginView(UserModule module) {
        // A module created for a different screen leaves the login field null, so this throws.
        return Preconditions.checkNotNull(module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
