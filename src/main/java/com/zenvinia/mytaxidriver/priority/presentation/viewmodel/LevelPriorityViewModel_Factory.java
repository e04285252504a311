/*
 * Builds LevelPriorityViewModel instances for Dagger. Unlike the other view model factories in
 * this package, this one takes three dependencies: a LevelPriorityUseCase, a
 * LevelInfoPriorityUseCase and a PriorityDirection. create() stores their providers. Each get()
 * pulls one value from each provider and passes them to newInstance, which calls the constructor.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import com.zenvinia.mytaxidriver.priority.domain.usecase.LevelInfoPriorityUseCase;
import com.zenvinia.mytaxidriver.priority.domain.usecase.LevelPriorityUseCase;
import com.zenvinia.mytaxidriver.priority.navigation.PriorityDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LevelPriorityViewModel_Factory implements Factory<LevelPriorityViewModel> {
  private final Provider<LevelPriorityUseCase> levelPriorityUseCaseProvider;

  // This is the extra provider that sets this factory apart from the two-dependency factories in
  // this package.
  private final Provider<LevelInfoPriorityUseCase> levelInfoPriorityUseCaseProvider;

  private final Provider<PriorityDirection> priorityDirectionProvider;

  public LevelPriorityViewModel_Factory(
      Provider<LevelPriorityUseCase> levelPriorityUseCaseProvider,
      Provider<LevelInfoPriorityUseCase> levelInfoPriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    this.levelPriorityUseCaseProvider = levelPriorityUseCaseProvider;
    this.levelInfoPriorityUseCaseProvider = levelInfoPriorityUseCaseProvider;
    this.priorityDirectionProvider = priorityDirectionProvider;
  }

  @Override
  public LevelPriorityViewModel get() {
    // The providers are asked in the constructor's parameter order: level use case, then level
    // info use case, then direction. Each call produces a new view model.
    return newInstance(levelPriorityUseCaseProvider.get(), levelInfoPriorityUseCaseProvider.get(), priorityDirectionProvider.get());
  }

  // Returns a new wrapper on each call. Arguments follow the same order as the constructor, so
  // swapping the two use case providers would not compile, because their types differ.
  public static LevelPriorityViewModel_Factory create(
      Provider<LevelPriorityUseCase> levelPriorityUseCaseProvider,
      Provider<LevelInfoPriorityUseCase> levelInfoPriorityUseCaseProvider,
      Provider<PriorityDirection> priorityDirectionProvider) {
    return new LevelPriorityViewModel_Factory(levelPriorityUseCaseProvider, levelInfoPriorityUseCaseProvider, priorityDirectionProvider);
  }

  // Static so that code holding all three dependencies can build the view model directly, without
  // providers.
  public static LevelPriorityViewModel newInstance(LevelPriorityUseCase levelPriorityUseCase,
      LevelInfoPriorityUseCase levelInfoPriorityUseCase, PriorityDirection priorityDirection) {
    return new LevelPriorityViewModel(levelPriorityUseCase, levelInfoPriorityUseCase, priorityDirection);
  }
}
