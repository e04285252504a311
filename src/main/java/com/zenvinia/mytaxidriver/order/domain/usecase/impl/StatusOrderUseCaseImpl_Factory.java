/*
 * Builds a StatusOrderUseCaseImpl around a GetSettingUseCase: get() asks the stored provider for
 * the dependency and passes it to newInstance, which invokes the constructor.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase.impl;

import com.zenvinia.mytaxidriver.core.domain.usecase.GetSettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusOrderUseCaseImpl_Factory implements Factory<StatusOrderUseCaseImpl> {
  private final Provider<GetSettingUseCase> getSettingUseCaseProvider;

  public StatusOrderUseCaseImpl_Factory(Provider<GetSettingUseCase> getSettingUseCaseProvider) {
    this.getSettingUseCaseProvider = getSettingUseCaseProvider;
  }

  @Override
  public StatusOrderUseCaseImpl get() {
    // Each call constructs a new StatusOrderUseCaseImpl, so any sharing or scoping has to come
    // from the caller or the provider.
    return newInstance(getSettingUseCaseProvider.get());
  }

  public static StatusOrderUseCaseImpl_Factory create(
      Provider<GetSettingUseCase> getSettingUseCaseProvider) {
    return new StatusOrderUseCaseImpl_Factory(getSettingUseCaseProvider);
  }

  public static StatusOrderUseCaseImpl newInstance(GetSettingUseCase getSettingUseCase) {
    return new StatusOrderUseCaseImpl(getSettingUseCase);
  }
}
