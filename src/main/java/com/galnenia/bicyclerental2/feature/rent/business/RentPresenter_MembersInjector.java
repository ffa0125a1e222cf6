/*
 * Fills RentPresenter's package-private rentModel and userModel fields after construction.
 * injectMembers takes one value from each provider and assigns them rent model first. The static
 * inject methods let RentPresenter_Factory set each field directly with a value it already
 * obtained.
 */
package com.galnenia.bicyclerental2.feature.rent.business;

import com.galnenia.bicyclerental2.data.rent.IRentModel;
import com.galnenia.bicyclerental2.data.user.IUserModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentPresenter_MembersInjector implements MembersInjector<RentPresenter> {
  private final Provider<IRentModel> rentModelProvider;

  private final Provider<IUserModel> userModelProvider;

  public RentPresenter_MembersInjector(
      Provider<IRentModel> rentModelProvider, Provider<IUserModel> userModelProvider) {
    this.rentModelProvider = rentModelProvider;
    this.userModelProvider = userModelProvider;
  }

  public static MembersInjector<RentPresenter> create(
      Provider<IRentModel> rentModelProvider, Provider<IUserModel> userModelProvider) {
    return new RentPresenter_MembersInjector(rentModelProvider, userModelProvider);
  }

  @Override
  public void injectMembers(RentPresenter instance) {
    injectRentModel(instance, rentModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
  }

  public static void injectRentModel(RentPresenter instance, IRentModel rentModel) {
    // A direct field write, possible because the field is package-private and this class shares
    // its package.
    instance.rentModel = rentModel;
  }

  public static void injectUserModel(RentPresenter instance, IUserModel userModel) {
    instance.userModel = userModel;
  }
}
