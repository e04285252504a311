/*
 * Constructs LikeSubStoryUseCase with the StoryRepository drawn from the held provider; the static
 * create and newInstance give a provider-based path and a direct path to the same constructor.
 */
package com.zenvinia.mytaxidriver.story.domain.usecase;

import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeSubStoryUseCase_Factory implements Factory<LikeSubStoryUseCase> {
  private final Provider<StoryRepository> storyRepositoryProvider;

  public LikeSubStoryUseCase_Factory(Provider<StoryRepository> storyRepositoryProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public LikeSubStoryUseCase get() {
    // The provider is queried on each get, so no repository reference is cached inside this
    // factory.
    return newInstance(storyRepositoryProvider.get());
  }

  public static LikeSubStoryUseCase_Factory create(
      Provider<StoryRepository> storyRepositoryProvider) {
    return new LikeSubStoryUseCase_Factory(storyRepositoryProvider);
  }

  public static LikeSubStoryUseCase newInstance(StoryRepository storyRepository) {
    return new LikeSubStoryUseCase(storyRepository);
  }
}
