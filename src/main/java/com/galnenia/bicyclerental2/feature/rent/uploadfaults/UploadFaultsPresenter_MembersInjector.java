/*
 * Sets the rent model field on a presenter that already exists. injectMembers fetches a model from
 * the provider on each call, while the static injectRentModel lets the factory set the field
 * directly.
 */
package com.galnenia.bicyclerental2.feature.rent.uploadfaults;

import com.galnenia.bicyclerental2.data.rent.IRentModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadFaultsPresenter_MembersInjector
    implements MembersInjector<UploadFaultsPresenter> {
  private final Provider<IRentModel> rentModelProvider;

  public UploadFaultsPresenter_MembersInjector(Provider<IRentModel> rentModelProvider) {
    this.rentModelProvider = rentModelProvider;
  }

  public static MembersInjector<UploadFaultsPresenter> create(
      Provider<IRentModel> rentModelProvider) {
    return new UploadFaultsPresenter_MembersInjector(rentModelProvider);
  }

  @Override
  public void injectMembers(UploadFaultsPresenter instance) {
    injectRentModel(instance, rentModelProvider.get());
  }

  public static void injectRentModel(UploadFaultsPresenter instance, IRentModel rentModel) {
    // A direct field write, so rentModel must not be private and must be reachable from this
    // package; any earlier value is replaced.
    instance.rentModel = rentModel;
  }
}
