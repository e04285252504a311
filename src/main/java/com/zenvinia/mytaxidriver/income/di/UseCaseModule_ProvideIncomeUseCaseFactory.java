/*
 * Supplies IncomeUseCases through UseCaseModule.INSTANCE.provideIncomeUseCase, using an
 * IncomeRepository drawn from the stored provider on each get(). The static method holds the only
 * call into the module, so both entry points share its null check.
 */
package com.zenvinia.mytaxidriver.income.di;

import com.zenvinia.mytaxidriver.income.domain.repository.IncomeRepository;
import com.zenvinia.mytaxidriver.income.domain.usecase.IncomeUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideIncomeUseCaseFactory implements Factory<IncomeUseCases> {
  private final Provider<IncomeRepository> repositoryProvider;

  public UseCaseModule_ProvideIncomeUseCaseFactory(Provider<IncomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IncomeUseCases get() {
    return provideIncomeUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideIncomeUseCaseFactory create(Provider<IncomeRepository> repositoryProvider) {
    return new UseCaseModule_ProvideIncomeUseCaseFactory(repositoryProvider);
  }

  public static IncomeUseCases provideIncomeUseCase(IncomeRepository repository) {
    // checkNotNullFromProvides rejects a null result from the module method with an exception, so
    // get() either returns an object or fails.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideIncomeUseCase(repository));
  }
}
