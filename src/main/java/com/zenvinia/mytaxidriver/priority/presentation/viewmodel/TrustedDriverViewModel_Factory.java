/*
 * Builds TrustedDriverViewModel for Dagger from two providers, one for
 * TrustedDriverPriorityUseCase and one for PriorityDirection. The constructor only stores the
 * providers. Nothing is resolved until get() runs, and get() then passes both values to
 * newInstance.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import com.zenvinia.mytaxidriver.priority.domain.usecase.TrustedDriverPriorityUseCase;
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedDriverViewModel_Factory implements Factory<TrustedDriverViewModel> {
  private final Provider<TrustedDriverPriorityUseCase> trustedDriverUseCaseProvider;

  private final Provider<PriorityDirection> priorityDirectionProvider;

  public TrustedDriverViewModel_Factory(
      Provider<TrustedDriverPriorityUseCase> trustedDriverUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    this.trustedDriverUseCaseProvider = trustedDriverUseCaseProvider;
    this.priorityDirectionProvider = priorityDirectionProvider;
  }

  @Override
  public TrustedDriverViewModel get() {
    // Every call to get() asks both providers again. Whether the use case and direction are shared
    // between view models is therefore decided by those providers, not by this factory.
    return newInstance(trustedDriverUseCaseProvider.get(), priorityDirectionProvider.get());
  }

  public static TrustedDriverViewModel_Factory create(
      Provider<TrustedDriverPriorityUseCase> trustedDriverUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    return new TrustedDriverViewModel_Factory(trustedDriverUseCaseProvider, priorityDirectionProvider);
  }

  /**
   * newInstance takes ready dependencies instead of providers, so code that already holds both can
   * build the view model directly through the same single constructor call.
   */
  public static TrustedDriverViewModel newInstance(
      TrustedDriverPriorityUseCase trustedDriverUseCase, PriorityDirection priorityDirection) {
    return new TrustedDriverViewModel(trustedDriverUseCase, priorityDirection);
  }
}
