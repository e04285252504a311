/*
 * Creates CarModelsViewModelImpl instances for Dagger from a provider of GetCarModelsUseCase.
 * create wraps the provider, and each get call resolves one use case for newInstance.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetCarModelsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarModelsViewModelImpl_Factory implements Factory<CarModelsViewModelImpl> {
  private final Provider<GetCarModelsUseCase> carModelsUseCaseProvider;

  public CarModelsViewModelImpl_Factory(
      Provider<GetCarModelsUseCase> carModelsUseCaseProvider) {
    this.carModelsUseCaseProvider = carModelsUseCaseProvider;
  }

  @Override
  public CarModelsViewModelImpl get() {
    return newInstance(carModelsUseCaseProvider.get());
  }

  public static CarModelsViewModelImpl_Factory create(
      Provider<GetCarModelsUseCase> carModelsUseCaseProvider) {
    return new CarModelsViewModelImpl_Factory(carModelsUseCaseProvider);
  }

  /**
   * Builds the view model straight from a use case with no provider involved; get delegates here,
   * so both paths share one constructor call.
   */
  public static CarModelsViewModelImpl newInstance(GetCarModelsUseCase carModelsUseCase) {
    return new CarModelsViewModelImpl(carModelsUseCase);
  }
}
