/*
 * Supplies ManufacturersViewModelImpl to Dagger. A stored provider of GetManufacturersUseCase is
 * asked for a use case on each get(), and the result is passed to newInstance, which calls the
 * view model constructor. create() builds the factory, and newInstance is there for callers that
 * already have the use case.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetManufacturersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManufacturersViewModelImpl_Factory implements Factory<ManufacturersViewModelImpl> {
  private final Provider<GetManufacturersUseCase> manufacturersUseCaseProvider;

  public ManufacturersViewModelImpl_Factory(
      Provider<GetManufacturersUseCase> manufacturersUseCaseProvider) {
    this.manufacturersUseCaseProvider = manufacturersUseCaseProvider;
  }

  @Override
  public ManufacturersViewModelImpl get() {
    // The provider is consulted on every call, and every call returns a different view model
    // instance.
    return newInstance(manufacturersUseCaseProvider.get());
  }

  public static ManufacturersViewModelImpl_Factory create(
      Provider<GetManufacturersUseCase> manufacturersUseCaseProvider) {
    return new ManufacturersViewModelImpl_Factory(manufacturersUseCaseProvider);
  }

  public static ManufacturersViewModelImpl newInstance(
      GetManufacturersUseCase manufacturersUseCase) {
    return new ManufacturersViewModelImpl(manufacturersUseCase);
  }
}
