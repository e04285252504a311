/*
 * Creates CarColorsViewModelImpl instances for Dagger from a provider of GetCarColorsUseCase.
 * create wraps the provider, and get resolves a use case and passes it to newInstance.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetCarColorsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarColorsViewModelImpl_Factory implements Factory<CarColorsViewModelImpl> {
  private final Provider<GetCarColorsUseCase> getCarColorsUseCaseProvider;

  public CarColorsViewModelImpl_Factory(
      Provider<GetCarColorsUseCase> getCarColorsUseCaseProvider) {
    this.getCarColorsUseCaseProvider = getCarColorsUseCaseProvider;
  }

  @Override
  public CarColorsViewModelImpl get() {
    return newInstance(getCarColorsUseCaseProvider.get());
  }

  public static CarColorsViewModelImpl_Factory create(
      Provider<GetCarColorsUseCase> getCarColorsUseCaseProvider) {
    return new CarColorsViewModelImpl_Factory(getCarColorsUseCaseProvider);
  }

  /**
   * Static, so callers that already hold a use case can build the view model without a provider;
   * it only calls the constructor.
   */
  public static CarColorsViewModelImpl newInstance(GetCarColorsUseCase getCarColorsUseCase) {
    return new CarColorsViewModelImpl(getCarColorsUseCase);
  }
}
