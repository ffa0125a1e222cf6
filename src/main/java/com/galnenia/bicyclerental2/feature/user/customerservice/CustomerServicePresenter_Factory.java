/*
 * A Dagger factory for CustomerServicePresenter. Each call to get builds a new presenter from the
 * view provider's current value, then sets its IUserModel field through the members injector.
 */
package com.galnenia.bicyclerental2.feature.user.customerservice;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerServicePresenter_Factory implements Factory<CustomerServicePresenter> {
  private final Provider<CustomerServiceContract.View> mViewProvider;

  private final Provider<IUserModel> mIUserModelProvider;

  public CustomerServicePresenter_Factory(Provider<CustomerServiceContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    this.mViewProvider = mViewProvider;
    this.mIUserModelProvider = mIUserModelProvider;
  }

  @Override
  public CustomerServicePresenter get() {
    return provideInstance(mViewProvider, mIUserModelProvider);
  }

  public static CustomerServicePresenter provideInstance(
      Provider<CustomerServiceContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    // The presenter is constructed first and its model field is written afterwards, so the
    // constructor cannot rely on mIUserModel being set.
    CustomerServicePresenter instance = new CustomerServicePresenter(mViewProvider.get());
    CustomerServicePresenter_MembersInjector.injectMIUserModel(instance, mIUserModelProvider.get());
    return instance;
  }

  /**
   * Only stores the two providers; no value is fetched from them until get is called.
   */
  public static CustomerServicePresenter_Factory create(
      Provider<CustomerServiceContract.View> mViewProvider,
      Provider<IUserModel> mIUserModelProvider) {
    return new CustomerServicePresenter_Factory(mViewProvider, mIUserModelProvider);
  }

  /**
   * Builds a presenter without setting the model field. A caller that uses this must set
   * mIUserModel itself, for example through injectMIUserModel.
   */
  public static CustomerServicePresenter newCustomerServicePresenter(
      CustomerServiceContract.View view) {
    return new CustomerServicePresenter(view);
  }
}
