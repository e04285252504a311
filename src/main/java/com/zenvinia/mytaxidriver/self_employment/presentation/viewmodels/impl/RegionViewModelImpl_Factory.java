/*
 * Builds RegionViewModelImpl objects for Dagger from one GetRegionsUseCase provider. The
 * constructor and create only store that provider. Each get resolves the provider and passes the
 * use case to newInstance, which runs the view model constructor and can also be called directly
 * with a use case that is already resolved.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.self_employment.domain.usecase.GetRegionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionViewModelImpl_Factory implements Factory<RegionViewModelImpl> {
  private final Provider<GetRegionsUseCase> getRegionsUseCaseProvider;

  public RegionViewModelImpl_Factory(Provider<GetRegionsUseCase> getRegionsUseCaseProvider) {
    this.getRegionsUseCaseProvider = getRegionsUseCaseProvider;
  }

  @Override
  public RegionViewModelImpl get() {
    return newInstance(getRegionsUseCaseProvider.get());
  }

  public static RegionViewModelImpl_Factory create(
      Provider<GetRegionsUseCase> getRegionsUseCaseProvider) {
    return new RegionViewModelImpl_Factory(getRegionsUseCaseProvider);
  }

  public static RegionViewModelImpl newInstance(GetRegionsUseCase getRegionsUseCase) {
    return new RegionViewModelImpl(getRegionsUseCase);
  }
}
