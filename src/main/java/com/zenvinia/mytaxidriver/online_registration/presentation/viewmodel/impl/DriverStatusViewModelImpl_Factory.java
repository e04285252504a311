/*
 * Supplies DriverStatusViewModelImpl to Dagger. The constructor stores a provider of
 * GetDriverStatusUseCase, and get() asks it for a use case and hands that to newInstance, which
 * calls the view model constructor. create() builds the factory, and newInstance serves callers
 * that already hold the use case.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetDriverStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverStatusViewModelImpl_Factory implements Factory<DriverStatusViewModelImpl> {
  private final Provider<GetDriverStatusUseCase> getDriverStatusUseCaseProvider;

  public DriverStatusViewModelImpl_Factory(
      Provider<GetDriverStatusUseCase> getDriverStatusUseCaseProvider) {
    this.getDriverStatusUseCaseProvider = getDriverStatusUseCaseProvider;
  }

  @Override
  public DriverStatusViewModelImpl get() {
    // The provider is read on every call, and each call builds a new view model.
    return newInstance(getDriverStatusUseCaseProvider.get());
  }

  public static DriverStatusViewModelImpl_Factory create(
      Provider<GetDriverStatusUseCase> getDriverStatusUseCaseProvider) {
    return new DriverStatusViewModelImpl_Factory(getDriverStatusUseCaseProvider);
  }

  public static DriverStatusViewModelImpl newInstance(GetDriverStatusUseCase getDriverStatusUseCase) {
    return new DriverStatusViewModelImpl(getDriverStatusUseCase);
  }
}
