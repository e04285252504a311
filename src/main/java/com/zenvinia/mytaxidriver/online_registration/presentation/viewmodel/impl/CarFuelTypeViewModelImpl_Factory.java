/*
 * Creates CarFuelTypeViewModelImpl instances for Dagger. A provider of GetCarFuelTypesUseCase is
 * stored at construction, and each get call resolves a use case and hands it to newInstance.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetCarFuelTypesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarFuelTypeViewModelImpl_Factory implements Factory<CarFuelTypeViewModelImpl> {
  private final Provider<GetCarFuelTypesUseCase> getCarFuelTypesUseCaseProvider;

  public CarFuelTypeViewModelImpl_Factory(
      Provider<GetCarFuelTypesUseCase> getCarFuelTypesUseCaseProvider) {
    this.getCarFuelTypesUseCaseProvider = getCarFuelTypesUseCaseProvider;
  }

  @Override
  public CarFuelTypeViewModelImpl get() {
    // Resolving the provider here rather than in the constructor defers the use-case lookup until
    // a view model is requested.
    return newInstance(getCarFuelTypesUseCaseProvider.get());
  }

  public static CarFuelTypeViewModelImpl_Factory create(
      Provider<GetCarFuelTypesUseCase> getCarFuelTypesUseCaseProvider) {
    return new CarFuelTypeViewModelImpl_Factory(getCarFuelTypesUseCaseProvider);
  }

  public static CarFuelTypeViewModelImpl newInstance(GetCarFuelTypesUseCase getCarFuelTypesUseCase) {
    return new CarFuelTypeViewModelImpl(getCarFuelTypesUseCase);
  }
}
