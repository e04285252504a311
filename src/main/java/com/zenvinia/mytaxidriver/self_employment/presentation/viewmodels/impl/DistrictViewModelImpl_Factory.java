/*
 * Builds DistrictViewModelImpl objects for Dagger from a single GetDistrictsUseCase provider. The
 * constructor and create only keep the provider. Each get call resolves the provider and hands the
 * result to newInstance, which calls the view model constructor, so newInstance also serves
 * callers that already hold a use case.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.self_employment.domain.usecase.GetDistrictsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistrictViewModelImpl_Factory implements Factory<DistrictViewModelImpl> {
  private final Provider<GetDistrictsUseCase> getDistrictsUseCaseProvider;

  public DistrictViewModelImpl_Factory(
      Provider<GetDistrictsUseCase> getDistrictsUseCaseProvider) {
    this.getDistrictsUseCaseProvider = getDistrictsUseCaseProvider;
  }

  @Override
  public DistrictViewModelImpl get() {
    return newInstance(getDistrictsUseCaseProvider.get());
  }

  public static DistrictViewModelImpl_Factory create(
      Provider<GetDistrictsUseCase> getDistrictsUseCaseProvider) {
    return new DistrictViewModelImpl_Factory(getDistrictsUseCaseProvider);
  }

  public static DistrictViewModelImpl newInstance(GetDistrictsUseCase getDistrictsUseCase) {
    return new DistrictViewModelImpl(getDistrictsUseCase);
  }
}
