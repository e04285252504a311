/*
 * Builds RatingPriorityViewModel instances for Dagger. create() keeps the two providers. Each
 * get() pulls a RatingPriorityUseCase and a PriorityDirection and hands them to newInstance, which
 * calls the constructor. Neither dependency is fetched before get() runs, and nothing is cached
 * between calls.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import com.zenvinia.mytaxidriver.priority.domain.usecase.RatingPriorityUseCase;
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RatingPriorityViewModel_Factory implements Factory<RatingPriorityViewModel> {
  private final Provider<RatingPriorityUseCase> ratingPriorityUseCaseProvider;

  private final Provider<PriorityDirection> priorityDirectionProvider;

  public RatingPriorityViewModel_Factory(
      Provider<RatingPriorityUseCase> ratingPriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    this.ratingPriorityUseCaseProvider = ratingPriorityUseCaseProvider;
    this.priorityDirectionProvider = priorityDirectionProvider;
  }

  @Override
  public RatingPriorityViewModel get() {
    // Each call creates a separate view model. The use case is fetched first and the direction
    // second, as the constructor expects.
    return newInstance(ratingPriorityUseCaseProvider.get(), priorityDirectionProvider.get());
  }

  // A fresh wrapper is returned each time because the providers are per-instance fields.
  public static RatingPriorityViewModel_Factory create(
      Provider<RatingPriorityUseCase> ratingPriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    return new RatingPriorityViewModel_Factory(ratingPriorityUseCaseProvider, priorityDirectionProvider);
  }

  // Static so that callers holding both dependencies can construct the view model without
  // providers.
  public static RatingPriorityViewModel newInstance(RatingPriorityUseCase ratingPriorityUseCase,
      PriorityDirection priorityDirection) {
    return new RatingPriorityViewModel(ratingPriorityUseCase, priorityDirection);
  }
}
