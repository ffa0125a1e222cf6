/*
 * Assigns a presenter into AppBaseActivity.mPresenter: injectMembers asks the provider for one and
 * hands it to the static injectMPresenter, which components may also call directly.
 */
package com.galnenia.bicyclerental2.base;

import com.garterex.right_core.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBaseActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<AppBaseActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public AppBaseActivity_MembersInjector(Provider<P> presenterProvider) {
        mPresenterProvider = presenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<AppBaseActivity<P>> create(
            Provider<P> mPresenterProvider) {
        return new AppBaseActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(AppBaseActivity<P> instance) {
        // Each injection calls get() again; whether that yields a new presenter depends on the
        // provider's binding.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends BasePresenter> void injectMPresenter(AppBaseActivity<P> instance,
                                                                  P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
