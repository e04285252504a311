/*
 * Builds SendSmsViewModelImpl objects for Dagger from a single SendSmsUseCase provider. The
 * constructor and create keep only the provider. Each get resolves the provider and passes the use
 * case to newInstance, which calls the view model constructor and also accepts a use case that is
 * already resolved.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.self_employment.domain.usecase.SendSmsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendSmsViewModelImpl_Factory implements Factory<SendSmsViewModelImpl> {
  private final Provider<SendSmsUseCase> sendSmsUseCaseProvider;

  public SendSmsViewModelImpl_Factory(Provider<SendSmsUseCase> sendSmsUseCaseProvider) {
    this.sendSmsUseCaseProvider = sendSmsUseCaseProvider;
  }

  @Override
  public SendSmsViewModelImpl get() {
    return newInstance(sendSmsUseCaseProvider.get());
  }

  public static SendSmsViewModelImpl_Factory create(
      Provider<SendSmsUseCase> sendSmsUseCaseProvider) {
    return new SendSmsViewModelImpl_Factory(sendSmsUseCaseProvider);
  }

  public static SendSmsViewModelImpl newInstance(SendSmsUseCase sendSmsUseCase) {
    return new SendSmsViewModelImpl(sendSmsUseCase);
  }
}
