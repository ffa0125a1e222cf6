/*
 * Factory that supplies the name-authenticate view stored in UserModule to the Dagger graph and
 * stops with an exception if the module holds none.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.nameauthentication.NameAuthenticateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideNameAuthenticateViewFactory implements Factory<NameAuthenticateContract.View> {
    private final UserModule module;

    public UserModule_ProvideNameAuthenticateViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public NameAuthenticateContract.View get() {
        // Forwards to the static path, so get and direct static callers share the same null check.
        return provideInstance(module);
    }

    public static NameAuthenticateContract.View provideInstance(UserModule module) {
        return proxyProvideNameAuthenticateView(module);
    }

    public static UserModule_ProvideNameAuthenticateViewFactory create(UserModule module) {
        return new UserModule_ProvideNameAuthenticateViewFactory (module);
    }

    public static NameAuthenticateContract.View proxyProvideNameAuthenticateView(UserModule module) {
        // The field is null unless UserModule was built from a NameAuthenticateContract.View, in
        // which case this returns that reference.
        return Preconditions.checkNotNull(module.provideNameAuthenticateView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
