/*
 * Builds LicencePriorityViewModel instances for Dagger. create() wraps the two providers. Each
 * get() fetches a LicencePriorityUseCase and a PriorityDirection and passes them to newInstance,
 * which runs the constructor. Values are requested only when get() is called and are not kept
 * afterwards.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import com.zenvinia.mytaxidriver.priority.domain.usecase.LicencePriorityUseCase;
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LicencePriorityViewModel_Factory implements Factory<LicencePriorityViewModel> {
  private final Provider<LicencePriorityUseCase> licencePriorityUseCaseProvider;

  private final Provider<PriorityDirection> priorityDirectionProvider;

  public LicencePriorityViewModel_Factory(
      Provider<LicencePriorityUseCase> licencePriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    this.licencePriorityUseCaseProvider = licencePriorityUseCaseProvider;
    this.priorityDirectionProvider = priorityDirectionProvider;
  }

  @Override
  public LicencePriorityViewModel get() {
    // Every call builds a new view model. The use case comes before the direction, following the
    // constructor's parameter order.
    return newInstance(licencePriorityUseCaseProvider.get(), priorityDirectionProvider.get());
  }

  // A new wrapper per call, since each one holds its own pair of providers.
  public static LicencePriorityViewModel_Factory create(
      Provider<LicencePriorityUseCase> licencePriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    return new LicencePriorityViewModel_Factory(licencePriorityUseCaseProvider, priorityDirectionProvider);
  }

  // Static so the view model can be built from concrete dependencies without any providers.
  public static LicencePriorityViewModel newInstance(
      LicencePriorityUseCase licencePriorityUseCase, PriorityDirection priorityDirection) {
    return new LicencePriorityViewModel(licencePriorityUseCase, priorityDirection);
  }
}
