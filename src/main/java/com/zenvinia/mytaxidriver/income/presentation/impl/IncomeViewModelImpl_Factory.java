/*
 * Builds IncomeViewModelImpl objects for Dagger from three providers: the balance use case, the
 * income use cases and an IncomeDirection. get() reads each provider once and passes the values to
 * newInstance, which calls the view model constructor. create() wires the factory, and newInstance
 * lets callers supply the arguments directly.
 */
package com.zenvinia.mytaxidriver.income.presentation.impl;

import com.zenvinia.mytaxidriver.income.domain.usecase.BalanceUseCase;
import com.zenvinia.mytaxidriver.income.domain.usecase.IncomeUseCases;
import com.zenvinia.mytaxidriver.income.presentation.util.direction.IncomeDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeViewModelImpl_Factory implements Factory<IncomeViewModelImpl> {
  private final Provider<BalanceUseCase> balanceUseCaseProvider;

  private final Provider<IncomeUseCases> incomeUseCasesProvider;

  private final Provider<IncomeDirection> directionProvider;

  public IncomeViewModelImpl_Factory(Provider<BalanceUseCase> balanceUseCaseProvider,
      Provider<IncomeUseCases> incomeUseCasesProvider,
      Provider<IncomeDirection> directionProvider) {
    this.balanceUseCaseProvider = balanceUseCaseProvider;
    this.incomeUseCasesProvider = incomeUseCasesProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public IncomeViewModelImpl get() {
    // The providers are read in the order balance, income, direction, and a new view model is
    // built on each call. This class keeps no instance of its own between calls.
    return newInstance(balanceUseCaseProvider.get(), incomeUseCasesProvider.get(), directionProvider.get());
  }

  public static IncomeViewModelImpl_Factory create(Provider<BalanceUseCase> balanceUseCaseProvider,
      Provider<IncomeUseCases> incomeUseCasesProvider,
      Provider<IncomeDirection> directionProvider) {
    return new IncomeViewModelImpl_Factory(balanceUseCaseProvider, incomeUseCasesProvider, directionProvider);
  }

  public static IncomeViewModelImpl newInstance(BalanceUseCase balanceUseCase,
      IncomeUseCases incomeUseCases, IncomeDirection direction) {
    return new IncomeViewModelImpl(balanceUseCase, incomeUseCases, direction);
  }
}
