/*
 * Creates CreateDriverViewModelImpl instances for Dagger. The factory keeps a provider of
 * CreateDriverUseCase, and each get call resolves a use case and passes it to newInstance.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.CreateDriverUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateDriverViewModelImpl_Factory implements Factory<CreateDriverViewModelImpl> {
  private final Provider<CreateDriverUseCase> createDriverUseCaseProvider;

  public CreateDriverViewModelImpl_Factory(
      Provider<CreateDriverUseCase> createDriverUseCaseProvider) {
    this.createDriverUseCaseProvider = createDriverUseCaseProvider;
  }

  @Override
  public CreateDriverViewModelImpl get() {
    return newInstance(createDriverUseCaseProvider.get());
  }

  /**
   * A static entry point that wraps a provider in a new factory; nothing is resolved until get is
   * called.
   */
  public static CreateDriverViewModelImpl_Factory create(
      Provider<CreateDriverUseCase> createDriverUseCaseProvider) {
    return new CreateDriverViewModelImpl_Factory(createDriverUseCaseProvider);
  }

  public static CreateDriverViewModelImpl newInstance(CreateDriverUseCase createDriverUseCase) {
    return new CreateDriverViewModelImpl(createDriverUseCase);
  }
}
