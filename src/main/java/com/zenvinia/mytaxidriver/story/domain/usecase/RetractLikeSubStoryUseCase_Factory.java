/*
 * Builds RetractLikeSubStoryUseCase from a StoryRepository, reading the repository from its
 * provider each time get runs and forwarding it to the constructor through newInstance.
 */
package com.zenvinia.mytaxidriver.story.domain.usecase;

import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetractLikeSubStoryUseCase_Factory implements Factory<RetractLikeSubStoryUseCase> {
  private final Provider<StoryRepository> storyRepositoryProvider;

  public RetractLikeSubStoryUseCase_Factory(Provider<StoryRepository> storyRepositoryProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public RetractLikeSubStoryUseCase get() {
    return newInstance(storyRepositoryProvider.get());
  }

  public static RetractLikeSubStoryUseCase_Factory create(
      Provider<StoryRepository> storyRepositoryProvider) {
    return new RetractLikeSubStoryUseCase_Factory(storyRepositoryProvider);
  }

  /**
   * Static and independent of the provider, so a caller that already holds a repository can build
   * the use case directly.
   */
  public static RetractLikeSubStoryUseCase newInstance(StoryRepository storyRepository) {
    return new RetractLikeSubStoryUseCase(storyRepository);
  }
}
