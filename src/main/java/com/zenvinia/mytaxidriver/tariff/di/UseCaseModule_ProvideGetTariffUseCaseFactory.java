/*
 * Delivers GetTariffUseCase through the provideGetTariffUseCase method of the UseCaseModule
 * singleton. get takes a TariffRepository from the held provider and passes it to the static
 * provideGetTariffUseCase, which forwards it to the module.
 */
package com.zenvinia.mytaxidriver.tariff.di;

import com.zenvinia.mytaxidriver.tariff.domain.repository.TariffRepository;
import com.zenvinia.mytaxidriver.tariff.domain.usecase.GetTariffUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetTariffUseCaseFactory implements Factory<GetTariffUseCase> {
  private final Provider<TariffRepository> repositoryProvider;

  public UseCaseModule_ProvideGetTariffUseCaseFactory(
      Provider<TariffRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTariffUseCase get() {
    return provideGetTariffUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetTariffUseCaseFactory create(
      Provider<TariffRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetTariffUseCaseFactory(repositoryProvider);
  }

  public static GetTariffUseCase provideGetTariffUseCase(TariffRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null use case never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetTariffUseCase(repository));
  }
}
