/*
 * Supplies a BalanceUseCase by calling provideBalanceUseCase on the single UseCaseModule.INSTANCE
 * with a repository from the stored provider. get() goes through the static provideBalanceUseCase,
 * so the injected path and the direct path share one null check.
 */
package com.zenvinia.mytaxidriver.income.di;

import com.zenvinia.mytaxidriver.income.domain.repository.BalanceRepository;
import com.zenvinia.mytaxidriver.income.domain.usecase.BalanceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideBalanceUseCaseFactory implements Factory<BalanceUseCase> {
  private final Provider<BalanceRepository> repositoryProvider;

  public UseCaseModule_ProvideBalanceUseCaseFactory(Provider<BalanceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BalanceUseCase get() {
    return provideBalanceUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideBalanceUseCaseFactory create(Provider<BalanceRepository> repositoryProvider) {
    return new UseCaseModule_ProvideBalanceUseCaseFactory(repositoryProvider);
  }

  public static BalanceUseCase provideBalanceUseCase(BalanceRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing use case
    // fails here, during injection, rather than later at its first use.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideBalanceUseCase(repository));
  }
}
