/*
 * Dagger factory supplying the customer service view. Each get reaches
 * UserModule.provideCustomerServiceView through provideInstance and
 * proxyProvideCustomerServiceView.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.customerservice.CustomerServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideCustomerServiceViewFactory implements Factory<CustomerServiceContract.View> {
    /**
     * Final reference to the module whose customer service field supplies every result.
     */
    private final UserModule module;

    public UserModule_ProvideCustomerServiceViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public CustomerServiceContract.View get() {
        // There is no caching, so each call reads the module field afresh and returns whatever
        // reference the module holds.
        return provideInstance(module);
    }

    public static CustomerServiceContract.View provideInstance(UserModule module) {
        return proxyProvideCustomerServiceView(module);
    }

    public static UserModule_ProvideCustomerServiceViewFactory create(UserModule module) {
        return new UserModule_ProvideCustomerServiceViewFactory (module);
    }

    public static CustomerServiceContract.View proxyProvideCustomerServiceView(UserModule module) {
        // Guards against a module created for another screen, where this field is null.
        return Preconditions.checkNotNull(module.provideCustomerServiceView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
