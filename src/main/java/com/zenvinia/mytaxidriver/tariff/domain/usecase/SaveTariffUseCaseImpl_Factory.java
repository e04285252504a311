/*
 * Creates SaveTariffUseCaseImpl objects for Dagger. Each get reads a TariffRepository from the
 * held provider and hands it to newInstance, which calls the constructor.
 */
package com.zenvinia.mytaxidriver.tariff.domain.usecase;

import com.zenvinia.mytaxidriver.tariff.domain.repository.TariffRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveTariffUseCaseImpl_Factory implements Factory<SaveTariffUseCaseImpl> {
  private final Provider<TariffRepository> tariffRepositoryProvider;

  public SaveTariffUseCaseImpl_Factory(Provider<TariffRepository> tariffRepositoryProvider) {
    this.tariffRepositoryProvider = tariffRepositoryProvider;
  }

  @Override
  public SaveTariffUseCaseImpl get() {
    // A new use case is built on each call; whether it shares a repository with other users
    // depends on what the TariffRepository provider returns.
    return newInstance(tariffRepositoryProvider.get());
  }

  public static SaveTariffUseCaseImpl_Factory create(
      Provider<TariffRepository> tariffRepositoryProvider) {
    return new SaveTariffUseCaseImpl_Factory(tariffRepositoryProvider);
  }

  public static SaveTariffUseCaseImpl newInstance(TariffRepository tariffRepository) {
    return new SaveTariffUseCaseImpl(tariffRepository);
  }
}
