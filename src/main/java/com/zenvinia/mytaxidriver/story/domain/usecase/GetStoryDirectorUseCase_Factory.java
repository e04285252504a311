/*
 * Supplies GetStoryDirectorUseCase to the injection graph by resolving a StoryRepository from its
 * provider and passing it into the use case constructor.
 */
package com.zenvinia.mytaxidriver.story.domain.usecase;

import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoryDirectorUseCase_Factory implements Factory<GetStoryDirectorUseCase> {
  private final Provider<StoryRepository> storyRepositoryProvider;

  public GetStoryDirectorUseCase_Factory(Provider<StoryRepository> storyRepositoryProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public GetStoryDirectorUseCase get() {
    return newInstance(storyRepositoryProvider.get());
  }

  public static GetStoryDirectorUseCase_Factory create(
      Provider<StoryRepository> storyRepositoryProvider) {
    return new GetStoryDirectorUseCase_Factory(storyRepositoryProvider);
  }

  /**
   * newInstance skips the provider and takes a ready repository, so a caller outside the graph can
   * build the use case directly.
   */
  public static GetStoryDirectorUseCase newInstance(StoryRepository storyRepository) {
    return new GetStoryDirectorUseCase(storyRepository);
  }
}
