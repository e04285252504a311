/*
 * Creates ViewStoryUseCase instances backed by a StoryRepository taken from the stored provider,
 * with create and newInstance as static entry points to the factory and to the constructor.
 */
package com.zenvinia.mytaxidriver.story.domain.usecase;

import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewStoryUseCase_Factory implements Factory<ViewStoryUseCase> {
  private final Provider<StoryRepository> storyRepositoryProvider;

  public ViewStoryUseCase_Factory(Provider<StoryRepository> storyRepositoryProvider) {
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public ViewStoryUseCase get() {
    // Every get returns a distinct use case object; nothing here memoizes the result.
    return newInstance(storyRepositoryProvider.get());
  }

  public static ViewStoryUseCase_Factory create(Provider<StoryRepository> storyRepositoryProvider) {
    return new ViewStoryUseCase_Factory(storyRepositoryProvider);
  }

  public static ViewStoryUseCase newInstance(StoryRepository storyRepository) {
    return new ViewStoryUseCase(storyRepository);
  }
}
