/*
 * Supplies the suggestion-feedback View held by a UserModule. get() and the static provideInstance
 * both lead to proxyProvideSuggestionFeedBackView, which asks the module's provider method for the
 * View. create binds a factory to one module, so every get() asks that same module again.
 */
package com.galnenia.bicyclerental2.feature.user;

import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideSuggestionFeedBackViewFactory implements Factory<SuggestionFeedBackContract.View> {
    private final UserModule module;

    public UserModule_ProvideSuggestionFeedBackViewFactory(UserModule module) {
        this.module = module;
    }

    @Override
    public SuggestionFeedBackContract.View get() {
        return provideInstance(module);
    }

    public static SuggestionFeedBackContract.View provideInstance(UserModule module) {
        return proxyProvideSuggestionFeedBackView(module);
    }

    public static UserModule_ProvideSuggestionFeedBackViewFactory create(UserModule module) {
        return new UserModule_ProvideSuggestionFeedBackViewFactory (module);
    }

    public static SuggestionFeedBackContract.View proxyProvideSuggestionFeedBackView(UserModule module) {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so no caller ever receives a null View.
        return Preconditions.checkNotNull(module.provideSuggestionFeedBackView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
