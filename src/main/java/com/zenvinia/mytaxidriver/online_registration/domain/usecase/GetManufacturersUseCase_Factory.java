/*
 * Builds GetManufacturersUseCase objects for Dagger. A stored Provider of CarRepository is read on
 * every get(), and the result goes to newInstance, which calls the use case constructor.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetManufacturersUseCase_Factory implements Factory<GetManufacturersUseCase> {
  private final Provider<CarRepository> carRepositoryProvider;

  public GetManufacturersUseCase_Factory(Provider<CarRepository> carRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public GetManufacturersUseCase get() {
    return newInstance(carRepositoryProvider.get());
  }

  public static GetManufacturersUseCase_Factory create(
      Provider<CarRepository> carRepositoryProvider) {
    return new GetManufacturersUseCase_Factory(carRepositoryProvider);
  }

  /**
   * Static builder that works without a factory; get() passes through it, so construction lives in
   * one place.
   */
  public static GetManufacturersUseCase newInstance(CarRepository carRepository) {
    return new GetManufacturersUseCase(carRepository);
  }
}
