/*
 * Supplies MoneyTransferConfirmUseCase to Dagger by passing a MoneyTransferRepository from the
 * stored provider to the use case's constructor. It shares that dependency type with
 * MoneyTransferUseCase_Factory.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.MoneyTransferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoneyTransferConfirmUseCase_Factory implements Factory<MoneyTransferConfirmUseCase> {
  private final Provider<MoneyTransferRepository> moneyTransferRepositoryProvider;

  public MoneyTransferConfirmUseCase_Factory(
      Provider<MoneyTransferRepository> moneyTransferRepositoryProvider) {
    this.moneyTransferRepositoryProvider = moneyTransferRepositoryProvider;
  }

  @Override
  public MoneyTransferConfirmUseCase get() {
    // Each call asks the provider again and constructs a new use case, so calls to get() on this
    // factory never return the same use case.
    return newInstance(moneyTransferRepositoryProvider.get());
  }

  public static MoneyTransferConfirmUseCase_Factory create(
      Provider<MoneyTransferRepository> moneyTransferRepositoryProvider) {
    return new MoneyTransferConfirmUseCase_Factory(moneyTransferRepositoryProvider);
  }

  // Static path for a caller that already holds the repository.
  public static MoneyTransferConfirmUseCase newInstance(
      MoneyTransferRepository moneyTransferRepository) {
    return new MoneyTransferConfirmUseCase(moneyTransferRepository);
  }
}
