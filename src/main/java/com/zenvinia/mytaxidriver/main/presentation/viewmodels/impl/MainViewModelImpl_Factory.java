/*
 * Builds a MainViewModelImpl from a job-status use case and a legal-status use case. Each
 * dependency is held as a provider and resolved only when get is called. get then passes both
 * values to newInstance, which calls the constructor with the job-status use case first.
 */
package com.zenvinia.mytaxidriver.main.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.main.domain.usecase.ChangeJobStatusUseCase;
import com.zenvinia.mytaxidriver.main.domain.usecase.CheckLegalStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModelImpl_Factory implements Factory<MainViewModelImpl> {
  private final Provider<ChangeJobStatusUseCase> jobStatusUseCaseProvider;

  private final Provider<CheckLegalStatusUseCase> checkLegalStatusUseCaseProvider;

  public MainViewModelImpl_Factory(Provider<ChangeJobStatusUseCase> jobStatusUseCaseProvider,
      Provider<CheckLegalStatusUseCase> checkLegalStatusUseCaseProvider) {
    this.jobStatusUseCaseProvider = jobStatusUseCaseProvider;
    this.checkLegalStatusUseCaseProvider = checkLegalStatusUseCaseProvider;
  }

  @Override
  public MainViewModelImpl get() {
    // The job-status provider is asked before the legal-status one, and each call to get asks both
    // of them again.
    return newInstance(jobStatusUseCaseProvider.get(), checkLegalStatusUseCaseProvider.get());
  }

  public static MainViewModelImpl_Factory create(
      Provider<ChangeJobStatusUseCase> jobStatusUseCaseProvider,
      Provider<CheckLegalStatusUseCase> checkLegalStatusUseCaseProvider) {
    // Stores the providers only; nothing is resolved here.
    return new MainViewModelImpl_Factory(jobStatusUseCaseProvider, checkLegalStatusUseCaseProvider);
  }

  public static MainViewModelImpl newInstance(ChangeJobStatusUseCase jobStatusUseCase,
      CheckLegalStatusUseCase checkLegalStatusUseCase) {
    // Callers that already hold both use cases can build the view model here directly, without
    // providers.
    return new MainViewModelImpl(jobStatusUseCase, checkLegalStatusUseCase);
  }
}
