/*
 * Builds EnergyPriorityViewModel instances for Dagger. create() wraps the two providers. Each
 * get() fetches an EnergyPriorityUseCase and a PriorityDirection and passes them to newInstance,
 * which runs the constructor. No dependency is fetched or cached before get() is called.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import com.zenvinia.mytaxidriver.priority.domain.usecase.EnergyPriorityUseCase;
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EnergyPriorityViewModel_Factory implements Factory<EnergyPriorityViewModel> {
  private final Provider<EnergyPriorityUseCase> energyPriorityUseCaseProvider;

  private final Provider<PriorityDirection> priorityDirectionProvider;

  public EnergyPriorityViewModel_Factory(
      Provider<EnergyPriorityUseCase> energyPriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    this.energyPriorityUseCaseProvider = energyPriorityUseCaseProvider;
    this.priorityDirectionProvider = priorityDirectionProvider;
  }

  @Override
  public EnergyPriorityViewModel get() {
    // Each call yields a separate view model. The use case is pulled before the direction,
    // matching the constructor parameters.
    return newInstance(energyPriorityUseCaseProvider.get(), priorityDirectionProvider.get());
  }

  // Each call returns a new wrapper because each wrapper keeps its own providers.
  public static EnergyPriorityViewModel_Factory create(
      Provider<EnergyPriorityUseCase> energyPriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    return new EnergyPriorityViewModel_Factory(energyPriorityUseCaseProvider, priorityDirectionProvider);
  }

  // Static entry for callers that already hold both dependencies and have no providers.
  public static EnergyPriorityViewModel newInstance(EnergyPriorityUseCase energyPriorityUseCase,
      PriorityDirection priorityDirection) {
    return new EnergyPriorityViewModel(energyPriorityUseCase, priorityDirection);
  }
}
