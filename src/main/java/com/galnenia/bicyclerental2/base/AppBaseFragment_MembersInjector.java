/*
 * Assigns a presenter into AppBaseFragment.mPresenter, taking it from the provider on each
 * injectMembers call; the static injectMPresenter lets components set the field without an
 * injector instance.
 */
package com.galnenia.bicyclerental2.base;

import com.garterex.right_core.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBaseFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<AppBaseFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public AppBaseFragment_MembersInjector(Provider<P> presenterProvider) {
        mPresenterProvider = presenterProvider;
    }

    public static <P extends BasePresenter> MembersInjector<AppBaseFragment<P>> create(Provider<P>
                                                                                               mPresenterProvider) {
        return new AppBaseFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(AppBaseFragment<P> instance) {
        // get() is called on every injection, so repeated injection of the same fragment replaces
        // the field with whatever the provider returns then.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends BasePresenter> void injectMPresenter(AppBaseFragment<P> instance,
                                                                  P mPresenter) {
        instance.mPresenter = mPresenter;

    }
}
