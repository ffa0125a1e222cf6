/*
 * Hands out the module's SuggestionContract.View. get() goes through provideInstance to
 * proxyProvideSuggestionView, which calls the module's provider method. The factory stores only
 * the module given to create or the constructor.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.suggestion.SuggestionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideSuggestionViewFactory implements Factory<SuggestionContract.View> {
    private final UserModule module;

    public UserModule_ProvideSuggestionViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public SuggestionContract.View get() {
        return provideInstance(module);
    }

    public static SuggestionContract.View provideInstance(UserModule module) {
        return proxyProvideSuggestionView(module);
    }

    public static UserModule_ProvideSuggestionViewFactory create(UserModule module) {
        return new UserModule_ProvideSuggestionViewFactory (module);
    }

    public static SuggestionContract.View proxyProvideSuggestionView(UserModule module) {
        // If the module returns null, checkNotNull fails here with this message instead of passing
        // null on to whatever needs the View.
        return Preconditions.checkNotNull(module.provideSuggestionView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
