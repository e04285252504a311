/*
 * Produces GetCarModelsUseCase objects for Dagger. The constructor keeps a CarRepository provider,
 * and get() pulls a repository from it and builds a fresh use case through newInstance.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCarModelsUseCase_Factory implements Factory<GetCarModelsUseCase> {
  private final Provider<CarRepository> carRepositoryProvider;

  public GetCarModelsUseCase_Factory(Provider<CarRepository> carRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
  }

  @Override
  public GetCarModelsUseCase get() {
    // The provider is read here, not in the constructor, so the repository is looked up on each
    // get().
    return newInstance(carRepositoryProvider.get());
  }

  public static GetCarModelsUseCase_Factory create(Provider<CarRepository> carRepositoryProvider) {
    return new GetCarModelsUseCase_Factory(carRepositoryProvider);
  }

  public static GetCarModelsUseCase newInstance(CarRepository carRepository) {
    return new GetCarModelsUseCase(carRepository);
  }
}
