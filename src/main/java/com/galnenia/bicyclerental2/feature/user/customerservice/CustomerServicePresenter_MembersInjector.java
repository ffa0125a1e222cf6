/*
 * Sets the IUserModel field of a CustomerServicePresenter that already exists. The value comes
 * either from the held provider, in injectMembers, or is passed straight to the static
 * injectMIUserModel, which the factory calls.
 */
package com.galnenia.bicyclerental2.feature.user.customerservice;

import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerServicePresenter_MembersInjector
    implements MembersInjector<CustomerServicePresenter> {
  private final Provider<IUserModel> mIUserModelProvider;

  public CustomerServicePresenter_MembersInjector(Provider<IUserModel> mIUserModelProvider) {
    this.mIUserModelProvider = mIUserModelProvider;
  }

  public static MembersInjector<CustomerServicePresenter> create(
      Provider<IUserModel> mIUserModelProvider) {
    return new CustomerServicePresenter_MembersInjector(mIUserModelProvider);
  }

  @Override
  public void injectMembers(CustomerServicePresenter instance) {
    injectMIUserModel(instance, mIUserModelProvider.get());
  }

  /**
   * Writes the field directly, so that field must stay visible from this package; the value is
   * stored exactly as given.
   */
  public static void injectMIUserModel(CustomerServicePresenter instance,
      IUserModel mIUserModel) {
    instance.mIUserModel = mIUserModel;
  }
}
