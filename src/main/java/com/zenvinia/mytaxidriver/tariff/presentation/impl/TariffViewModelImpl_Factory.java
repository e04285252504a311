/*
 * Builds TariffViewModelImpl from three providers: SaveTariffUseCase, GetTariffUseCase and
 * TariffDirection. get reads each provider once and passes the values to newInstance, which calls
 * the constructor. create is the static way to wrap the three providers in a factory.
 */
package com.zenvinia.mytaxidriver.tariff.presentation.impl;

import com.zenvinia.mytaxidriver.tariff.domain.usecase.GetTariffUseCase;
import com.zenvinia.mytaxidriver.tariff.domain.usecase.SaveTariffUseCase;
import com.zenvinia.mytaxidriver.tariff.presentation.util.direction.TariffDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffViewModelImpl_Factory implements Factory<TariffViewModelImpl> {
  private final Provider<SaveTariffUseCase> saveTariffUseCaseProvider;

  private final Provider<GetTariffUseCase> getTariffUseCaseProvider;

  private final Provider<TariffDirection> directionProvider;

  public TariffViewModelImpl_Factory(Provider<SaveTariffUseCase> saveTariffUseCaseProvider,
      Provider<GetTariffUseCase> getTariffUseCaseProvider,
      Provider<TariffDirection> directionProvider) {
    this.saveTariffUseCaseProvider = saveTariffUseCaseProvider;
    this.getTariffUseCaseProvider = getTariffUseCaseProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public TariffViewModelImpl get() {
    // The order is save, get, direction, matching the constructor. Each call makes a new view
    // model and asks every provider again, so the providers decide whether use cases and direction
    // are shared.
    return newInstance(saveTariffUseCaseProvider.get(), getTariffUseCaseProvider.get(), directionProvider.get());
  }

  public static TariffViewModelImpl_Factory create(
      Provider<SaveTariffUseCase> saveTariffUseCaseProvider,
      Provider<GetTariffUseCase> getTariffUseCaseProvider,
      Provider<TariffDirection> directionProvider) {
    return new TariffViewModelImpl_Factory(saveTariffUseCaseProvider, getTariffUseCaseProvider, directionProvider);
  }

  public static TariffViewModelImpl newInstance(SaveTariffUseCase saveTariffUseCase,
      GetTariffUseCase getTariffUseCase, TariffDirection direction) {
    // Parameters are typed by interfaces, so any binding for SaveTariffUseCase, GetTariffUseCase
    // and TariffDirection fits here.
    return new TariffViewModelImpl(saveTariffUseCase, getTariffUseCase, direction);
  }
}
