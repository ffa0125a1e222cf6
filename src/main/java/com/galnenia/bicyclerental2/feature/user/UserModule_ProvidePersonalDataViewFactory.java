/*
 * Dagger factory for the personal data view, reading it from the wrapped UserModule on each get
 * and requiring a non-null result.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.personaldata.PersonalDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvidePersonalDataViewFactory implements Factory<PersonalDataContract.View> {
    private final UserModule module;

    public UserModule_ProvidePersonalDataViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public PersonalDataContract.View get() {
        return provideInstance(module);
    }

    public static PersonalDataContract.View provideInstance(UserModule module) {
        return proxyProvidePersonalDataView(module);
    }

    public static UserModule_ProvidePersonalDataViewFactory create(UserModule module) {
        // Builds a factory around the given module; no provisioning happens yet.
        return new UserModule_ProvidePersonalDataViewFactory (module);
    }

    public static PersonalDataContract.View proxyProvidePersonalDataView(UserModule module) {
        // A module set up for another screen returns null here, and the check turns that into a
        // NullPointerException.
        return Preconditions.checkNotNull(module.providePersonalDataView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
