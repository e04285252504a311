/*
 * Builds VillageViewModelImpl instances for dependency injection, taking a GetVillagesUseCase from
 * the held provider on each get call and passing it to the constructor.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.self_employment.domain.usecase.GetVillagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VillageViewModelImpl_Factory implements Factory<VillageViewModelImpl> {
  private final Provider<GetVillagesUseCase> villagesUseCaseProvider;

  public VillageViewModelImpl_Factory(Provider<GetVillagesUseCase> villagesUseCaseProvider) {
    this.villagesUseCaseProvider = villagesUseCaseProvider;
  }

  @Override
  public VillageViewModelImpl get() {
    // Each call asks the provider again, so whether the use case is shared or new depends on how
    // that provider is scoped.
    return newInstance(villagesUseCaseProvider.get());
  }

  public static VillageViewModelImpl_Factory create(
      Provider<GetVillagesUseCase> villagesUseCaseProvider) {
    return new VillageViewModelImpl_Factory(villagesUseCaseProvider);
  }

  public static VillageViewModelImpl newInstance(GetVillagesUseCase villagesUseCase) {
    return new VillageViewModelImpl(villagesUseCase);
  }
}
