/*
 * Produces GetCarColorsUseCase objects for Dagger. get() fetches a CarRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, so every get() returns a new
 * use case.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCarColorsUseCase_Factory implements Factory<GetCarColorsUseCase> {
  private final Provider<CarRepository> carRepositoryProvider;

  public GetCarColorsUseCase_Factory(Provider<CarRepository> carRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public GetCarColorsUseCase get() {
    return newInstance(carRepositoryProvider.get());
  }

  /**
   * Static entry that wraps a provider in a new factory; it does not cache factories.
   */
  public static GetCarColorsUseCase_Factory create(Provider<CarRepository> carRepositoryProvider) {
    return new GetCarColorsUseCase_Factory(carRepositoryProvider);
  }

  public static GetCarColorsUseCase newInstance(CarRepository carRepository) {
    return new GetCarColorsUseCase(carRepository);
  }
}
