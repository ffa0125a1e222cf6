/*
 * Factory that hands UserModule's find-back-pwd view to the Dagger graph, re-reading it on each
 * get and insisting it is non-null.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.findbackpwd.FindBackPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideFindBackPwdViewFactory implements Factory<FindBackPwdContract.View> {
    private final UserModule module;

    public UserModule_ProvideFindBackPwdViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public FindBackPwdContract.View get() {
        return provideInstance(module);
    }

    public static FindBackPwdContract.View provideInstance(UserModule module) {
        // Shared path for get and for callers that use the static form directly with a module.
        return proxyProvideFindBackPwdView(module);
    }

    public static UserModule_ProvideFindBackPwdViewFactory create(UserModule module) {
        return new UserModule_ProvideFindBackPwdViewFactory (module);
    }

    public static FindBackPwdContract.View proxyProvideFindBackPwdView(UserModule module) {
        // Fails with this message unless the module came from the FindBackPwdContract.View
        // constructor.
        return Preconditions.checkNotNull(module.provideFindBackPwdView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
