/*
 * Dagger factory that builds a CarRepositoryImpl from the registration API. Each get call resolves
 * the API provider and constructs a new repository through newInstance.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository;

import com.zenvinia.mytaxidriver.online_registration.data.remote.RegistrationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarRepositoryImpl_Factory implements Factory<CarRepositoryImpl> {
  private final Provider<RegistrationApi> registrationApiProvider;

  public CarRepositoryImpl_Factory(Provider<RegistrationApi> registrationApiProvider) {
    this.registrationApiProvider = registrationApiProvider;
  }

  @Override
  public CarRepositoryImpl get() {
    // No instance is cached here; each call constructs a new repository.
    return newInstance(registrationApiProvider.get());
  }

  public static CarRepositoryImpl_Factory create(
      Provider<RegistrationApi> registrationApiProvider) {
    return new CarRepositoryImpl_Factory(registrationApiProvider);
  }

  public static CarRepositoryImpl newInstance(RegistrationApi registrationApi) {
    return new CarRepositoryImpl(registrationApi);
  }
}
