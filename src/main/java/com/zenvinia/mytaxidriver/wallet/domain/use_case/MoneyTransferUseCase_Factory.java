/*
 * Creates MoneyTransferUseCase objects for Dagger, each wrapping a MoneyTransferRepository fetched
 * from the provider kept since construction.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.MoneyTransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoneyTransferUseCase_Factory implements Factory<MoneyTransferUseCase> {
  // Stored unresolved; the repository is requested only inside get().
  private final Provider<MoneyTransferRepository> moneyTransferRepositoryProvider;

  public MoneyTransferUseCase_Factory(
      Provider<MoneyTransferRepository> moneyTransferRepositoryProvider) {
    this.moneyTransferRepositoryProvider = moneyTransferRepositoryProvider;
  }

  @Override
  public MoneyTransferUseCase get() {
    // Builds a new use case per call rather than caching one.
    return newInstance(moneyTransferRepositoryProvider.get());
  }

  public static MoneyTransferUseCase_Factory create(
      Provider<MoneyTransferRepository> moneyTransferRepositoryProvider) {
    return new MoneyTransferUseCase_Factory(moneyTransferRepositoryProvider);
  }

  // Skips the provider when the repository is already available.
  public static MoneyTransferUseCase newInstance(
      MoneyTransferRepository moneyTransferRepository) {
    return new MoneyTransferUseCase(moneyTransferRepository);
  }
}
