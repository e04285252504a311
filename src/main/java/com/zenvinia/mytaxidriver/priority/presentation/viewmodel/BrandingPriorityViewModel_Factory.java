/*
 * Builds BrandingPriorityViewModel instances for Dagger. create() only wraps the two providers.
 * Each get() then asks both providers for a value and passes them to newInstance, which calls the
 * constructor. Nothing is fetched until get() runs, and nothing is cached between calls.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import com.zenvinia.mytaxidriver.priority.domain.usecase.BrandingPriorityUseCase;
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrandingPriorityViewModel_Factory implements Factory<BrandingPriorityViewModel> {
  private final Provider<BrandingPriorityUseCase> brandingPriorityUseCaseProvider;

  private final Provider<PriorityDirection> priorityDirectionProvider;

  public BrandingPriorityViewModel_Factory(
      Provider<BrandingPriorityUseCase> brandingPriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    this.brandingPriorityUseCaseProvider = brandingPriorityUseCaseProvider;
    this.priorityDirectionProvider = priorityDirectionProvider;
  }

  @Override
  public BrandingPriorityViewModel get() {
    // Every call builds a new view model. The use case is fetched before the direction, matching
    // the constructor's parameter order.
    return newInstance(brandingPriorityUseCaseProvider.get(), priorityDirectionProvider.get());
  }

  // Returns a new wrapper on each call rather than a shared one, because each instance holds its
  // own providers.
  public static BrandingPriorityViewModel_Factory create(
      Provider<BrandingPriorityUseCase> brandingPriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    return new BrandingPriorityViewModel_Factory(brandingPriorityUseCaseProvider, priorityDirectionProvider);
  }

  // Static so that a caller who already holds both dependencies can build the view model without
  // any providers.
  public static BrandingPriorityViewModel newInstance(
      BrandingPriorityUseCase brandingPriorityUseCase, PriorityDirection priorityDirection) {
    return new BrandingPriorityViewModel(brandingPriorityUseCase, priorityDirection);
  }
}
