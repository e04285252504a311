/*
 * Produces GetStoriesUseCase objects wired to a StoryRepository, so callers asking the injection
 * graph for the use case receive one backed by whatever repository binding is active.
 */
package com.zenvinia.mytaxidriver.story.domain.usecase;

import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStoriesUseCase_Factory implements Factory<GetStoriesUseCase> {
  private final Provider<StoryRepository> storyRepositoryProvider;

  public GetStoriesUseCase_Factory(Provider<StoryRepository> storyRepositoryProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public GetStoriesUseCase get() {
    return newInstance(storyRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call; the factory holds only the provider and keeps no other
   * state.
   */
  public static GetStoriesUseCase_Factory create(Provider<StoryRepository> storyRepositoryProvider) {
    return new GetStoriesUseCase_Factory(storyRepositoryProvider);
  }

  public static GetStoriesUseCase newInstance(StoryRepository storyRepository) {
    return new GetStoriesUseCase(storyRepository);
  }
}
