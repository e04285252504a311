/*
 * Supplies a DailyIncomeUseCase by taking an IncomeRepository from the stored provider and passing
 * it to UseCaseModule.INSTANCE.provideDailyUseCase. The static provideDailyUseCase is shared by
 * get() and by direct callers, so both receive the same null check.
 */
package com.zenvinia.mytaxidriver.income.di;

import com.zenvinia.mytaxidriver.income.domain.repository.IncomeRepository;
import com.zenvinia.mytaxidriver.income.domain.usecase.DailyIncomeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDailyUseCaseFactory implements Factory<DailyIncomeUseCase> {
  private final Provider<IncomeRepository> repositoryProvider;

  public UseCaseModule_ProvideDailyUseCaseFactory(Provider<IncomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DailyIncomeUseCase get() {
    return provideDailyUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideDailyUseCaseFactory create(Provider<IncomeRepository> repositoryProvider) {
    return new UseCaseModule_ProvideDailyUseCaseFactory(repositoryProvider);
  }

  public static DailyIncomeUseCase provideDailyUseCase(IncomeRepository repository) {
    // If the module method returns null, checkNotNullFromProvides throws here, so null never
    // reaches the code that asked for the use case.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDailyUseCase(repository));
  }
}
