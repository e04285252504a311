/*
 * Produces GetCarFuelTypesUseCase objects for Dagger by pairing a stored CarRepository provider
 * with the use case constructor. get() reads the provider once per call and builds a new instance
 * each time.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCarFuelTypesUseCase_Factory implements Factory<GetCarFuelTypesUseCase> {
  private final Provider<CarRepository> carRepositoryProvider;

  public GetCarFuelTypesUseCase_Factory(Provider<CarRepository> carRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public GetCarFuelTypesUseCase get() {
    return newInstance(carRepositoryProvider.get());
  }

  public static GetCarFuelTypesUseCase_Factory create(Provider<CarRepository> carRepositoryProvider) {
    return new GetCarFuelTypesUseCase_Factory(carRepositoryProvider);
  }

  /**
   * Lets callers build the use case from a repository they already have, bypassing the provider.
   */
  public static GetCarFuelTypesUseCase newInstance(CarRepository carRepository) {
    return new GetCarFuelTypesUseCase(carRepository);
  }
}
