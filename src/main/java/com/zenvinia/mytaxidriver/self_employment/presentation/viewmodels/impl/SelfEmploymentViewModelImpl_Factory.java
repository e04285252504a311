/*
 * Builds SelfEmploymentViewModelImpl objects for Dagger from a SetSelfEmploymentUseCase provider,
 * the same use case type that the SMS confirmation factory also takes. The constructor and create
 * keep only the provider. Each get call resolves it and calls newInstance, which runs the view
 * model constructor and can also be used directly with a use case that is already resolved.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.self_employment.domain.usecase.SetSelfEmploymentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfEmploymentViewModelImpl_Factory implements Factory<SelfEmploymentViewModelImpl> {
  private final Provider<SetSelfEmploymentUseCase> setSelfEmploymentUseCaseProvider;

  public SelfEmploymentViewModelImpl_Factory(
      Provider<SetSelfEmploymentUseCase> setSelfEmploymentUseCaseProvider) {
    this.setSelfEmploymentUseCaseProvider = setSelfEmploymentUseCaseProvider;
  }

  @Override
  public SelfEmploymentViewModelImpl get() {
    // The provider is asked again on every call, so whether two view models share one use case
    // depends on that use case's binding scope.
    return newInstance(setSelfEmploymentUseCaseProvider.get());
  }

  public static SelfEmploymentViewModelImpl_Factory create(
      Provider<SetSelfEmploymentUseCase> setSelfEmploymentUseCaseProvider) {
    return new SelfEmploymentViewModelImpl_Factory(setSelfEmploymentUseCaseProvider);
  }

  public static SelfEmploymentViewModelImpl newInstance(
      SetSelfEmploymentUseCase setSelfEmploymentUseCase) {
    return new SelfEmploymentViewModelImpl(setSelfEmploymentUseCase);
  }
}
