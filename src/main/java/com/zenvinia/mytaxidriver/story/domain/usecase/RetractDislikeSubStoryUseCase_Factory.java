/*
 * Wires RetractDislikeSubStoryUseCase to a StoryRepository for injection: get resolves the
 * repository from the stored provider and hands it to newInstance, which calls the use case
 * constructor.
 */
package com.zenvinia.mytaxidriver.story.domain.usecase;

import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetractDislikeSubStoryUseCase_Factory implements Factory<RetractDislikeSubStoryUseCase> {
  /**
   * Final and set once in the constructor; it is the only state this factory carries, so one
   * factory can serve repeated get calls.
   */
  private final Provider<StoryRepository> storyRepositoryProvider;

  public RetractDislikeSubStoryUseCase_Factory(Provider<StoryRepository> storyRepositoryProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public RetractDislikeSubStoryUseCase get() {
    return newInstance(storyRepositoryProvider.get());
  }

  public static RetractDislikeSubStoryUseCase_Factory create(
      Provider<StoryRepository> storyRepositoryProvider) {
    return new RetractDislikeSubStoryUseCase_Factory(storyRepositoryProvider);
  }

  public static RetractDislikeSubStoryUseCase newInstance(StoryRepository storyRepository) {
    return new RetractDislikeSubStoryUseCase(storyRepository);
  }
}
