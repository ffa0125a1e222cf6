/*
 * Dagger member injector that sets UploadLocationService's rentModel field. injectMembers fetches
 * one IRentModel from the provider on each call and assigns it through the static injectRentModel.
 * Direct assignment works because the field is package-private and this class is in the same
 * package.
 */
package com.galnenia.bicyclerental2.services;

import com.galnenia.bicyclerental2.data.rent.IRentModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadLocationService_MembersInjector implements MembersInjector<UploadLocationService> {
  private final Provider<IRentModel> rentModelProvider;

  public UploadLocationService_MembersInjector(Provider<IRentModel> rentModelProvider) {
    this.rentModelProvider = rentModelProvider;
  }

  public static MembersInjector<UploadLocationService> create(
      Provider<IRentModel> rentModelProvider) {
    return new UploadLocationService_MembersInjector(rentModelProvider);
  }

  @Override
  public void injectMembers(UploadLocationService instance) {
    injectRentModel(instance, rentModelProvider.get());
  }

  public static void injectRentModel(UploadLocationService instance, IRentModel rentModel) {
    instance.rentModel = rentModel;
  }
}
