/*
 * Supplies a DailyIntervalIncomeUseCase by passing an IncomeRepository from the stored provider to
 * UseCaseModule.INSTANCE.provideDailyIntervalUseCase. get() fetches the repository on every call
 * and delegates to the static method, so each request produces whatever the module method returns.
 */
package com.zenvinia.mytaxidriver.income.di;

import com.zenvinia.mytaxidriver.income.domain.repository.IncomeRepository;
import com.zenvinia.mytaxidriver.income.domain.usecase.DailyIntervalIncomeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDailyIntervalUseCaseFactory implements Factory<DailyIntervalIncomeUseCase> {
  private final Provider<IncomeRepository> repositoryProvider;

  public UseCaseModule_ProvideDailyIntervalUseCaseFactory(Provider<IncomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DailyIntervalIncomeUseCase get() {
    return provideDailyIntervalUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideDailyIntervalUseCaseFactory create(Provider<IncomeRepository> repositoryProvider) {
    return new UseCaseModule_ProvideDailyIntervalUseCaseFactory(repositoryProvider);
  }

  public static DailyIntervalIncomeUseCase provideDailyIntervalUseCase(IncomeRepository repository) {
    // A null return from the module method is turned into an exception at this point instead of
    // being injected into a consumer.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDailyIntervalUseCase(repository));
  }
}
