/*
 * Creates DislikeSubStoryUseCase with a StoryRepository, which is either looked up from the stored
 * provider on every get or handed straight to the static newInstance.
 */
package com.zenvinia.mytaxidriver.story.domain.usecase;

import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DislikeSubStoryUseCase_Factory implements Factory<DislikeSubStoryUseCase> {
  private final Provider<StoryRepository> storyRepositoryProvider;

  public DislikeSubStoryUseCase_Factory(Provider<StoryRepository> storyRepositoryProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public DislikeSubStoryUseCase get() {
    // A new use case object is built on each get call; only the repository's own binding decides
    // whether the repository is shared among them.
    return newInstance(storyRepositoryProvider.get());
  }

  public static DislikeSubStoryUseCase_Factory create(
      Provider<StoryRepository> storyRepositoryProvider) {
    return new DislikeSubStoryUseCase_Factory(storyRepositoryProvider);
  }

  public static DislikeSubStoryUseCase newInstance(StoryRepository storyRepository) {
    return new DislikeSubStoryUseCase(storyRepository);
  }
}
