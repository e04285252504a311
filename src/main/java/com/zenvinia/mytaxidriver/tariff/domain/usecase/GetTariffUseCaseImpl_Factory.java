/*
 * Creates GetTariffUseCaseImpl objects for Dagger. Each get reads a TariffRepository from the held
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package com.zenvinia.mytaxidriver.tariff.domain.usecase;

import com.zenvinia.mytaxidriver.tariff.domain.repository.TariffRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTariffUseCaseImpl_Factory implements Factory<GetTariffUseCaseImpl> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  public GetTariffUseCaseImpl_Factory(Provider<TariffRepository> tariffRepositoryProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  @Override
  public GetTariffUseCaseImpl get() {
    // No null check is made here; each call yields a new use case holding the repository exactly
    // as the provider returned it.
    return newInstance(tariffRepositoryProvider.get());
  }

  public static GetTariffUseCaseImpl_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider) {
    return new GetTariffUseCaseImpl_Factory(tariffRepositoryProvider);
  }

  public static GetTariffUseCaseImpl newInstance(TariffRepository tariffRepository) {
    return new GetTariffUseCaseImpl(tariffRepository);
  }
}
