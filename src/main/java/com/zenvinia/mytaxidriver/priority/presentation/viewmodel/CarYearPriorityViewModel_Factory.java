/*
 * Builds CarYearPriorityViewModel instances for Dagger. create() only stores the two providers.
 * Each get() pulls a CarYearPriorityUseCase and a PriorityDirection and hands them to newInstance,
 * which runs the constructor. Dependencies are therefore resolved at each request, not when the
 * factory is made.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import com.zenvinia.mytaxidriver.priority.domain.usecase.CarYearPriorityUseCase;
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CarYearPriorityViewModel_Factory implements Factory<CarYearPriorityViewModel> {
  private final Provider<CarYearPriorityUseCase> carYearPriorityUseCaseProvider;

  private final Provider<PriorityDirection> priorityDirectionProvider;

  public CarYearPriorityViewModel_Factory(
      Provider<CarYearPriorityUseCase> carYearPriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    this.carYearPriorityUseCaseProvider = carYearPriorityUseCaseProvider;
    this.priorityDirectionProvider = priorityDirectionProvider;
  }

  @Override
  public CarYearPriorityViewModel get() {
    // A new view model is built per call. The use case is taken before the direction, in the
    // constructor's parameter order.
    return newInstance(carYearPriorityUseCaseProvider.get(), priorityDirectionProvider.get());
  }

  // Each call returns a fresh wrapper because the providers are instance state.
  public static CarYearPriorityViewModel_Factory create(
      Provider<CarYearPriorityUseCase> carYearPriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    return new CarYearPriorityViewModel_Factory(carYearPriorityUseCaseProvider, priorityDirectionProvider);
  }

  // Static so the view model can be built from concrete dependencies without going through
  // providers.
  public static CarYearPriorityViewModel newInstance(
      CarYearPriorityUseCase carYearPriorityUseCase, PriorityDirection priorityDirection) {
    return new CarYearPriorityViewModel(carYearPriorityUseCase, priorityDirection);
  }
}
