/*
 * Supplies a MonthlyIncomeUseCase by drawing an IncomeRepository from the stored provider and
 * passing it to UseCaseModule.INSTANCE.provideMonthlyUseCase. get() delegates to the static
 * provideMonthlyUseCase, and nothing is cached, so each call reaches the module method again.
 */
package com.zenvinia.mytaxidriver.income.di;

import com.zenvinia.mytaxidriver.income.domain.repository.IncomeRepository;
import com.zenvinia.mytaxidriver.income.domain.usecase.MonthlyIncomeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMonthlyUseCaseFactory implements Factory<MonthlyIncomeUseCase> {
  private final Provider<IncomeRepository> repositoryProvider;

  public UseCaseModule_ProvideMonthlyUseCaseFactory(Provider<IncomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MonthlyIncomeUseCase get() {
    return provideMonthlyUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideMonthlyUseCaseFactory create(Provider<IncomeRepository> repositoryProvider) {
    return new UseCaseModule_ProvideMonthlyUseCaseFactory(repositoryProvider);
  }

  public static MonthlyIncomeUseCase provideMonthlyUseCase(IncomeRepository repository) {
    // A null from the module method makes checkNotNullFromProvides throw, so a misconfigured
    // provider method is reported during injection rather than later at first use.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideMonthlyUseCase(repository));
  }
}
