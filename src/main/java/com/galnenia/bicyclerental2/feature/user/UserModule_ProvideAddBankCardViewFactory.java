/*
 * Dagger factory that yields the add-bank-card view by delegating to
 * UserModule.provideAddBankCardView and refusing a null result.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard.AddBankCardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideAddBankCardViewFactory implements Factory<AddBankCardContract.View> {
    private final UserModule module;

    public UserModule_ProvideAddBankCardViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public AddBankCardContract.View get() {
        // Unscoped, so every get asks the module again and receives the same stored reference each
        // time.
        return provideInstance(module);
    }

    public static AddBankCardContract.View provideInstance(UserModule module) {
        return proxyProvideAddBankCardView(module);
    }

    public static UserModule_ProvideAddBankCardViewFactory create(UserModule module) {
        return new UserModule_ProvideAddBankCardViewFactory (module);
    }

    public static AddBankCardContract.View proxyProvideAddBankCardView(UserModule module) {
        // Throws a NullPointerException with this message when the module was not built with an
        // add-bank-card view.
        return Preconditions.checkNotNull(module.provideAddBankCardView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
