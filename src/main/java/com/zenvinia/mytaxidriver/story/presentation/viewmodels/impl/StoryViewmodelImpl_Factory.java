/*
 * Builds StoryViewmodelImpl instances for Dagger from seven providers: six story use cases and a
 * StoryDirection. The constructor or create() only stores the providers. Each get() call then
 * takes one value from every provider and hands them to newInstance, which calls the
 * StoryViewmodelImpl constructor in a fixed argument order. Nothing is resolved until get() runs.
 */
package com.zenvinia.mytaxidriver.story.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.story.direction.StoryDirection;
import com.zenvinia.mytaxidriver.story.domain.usecase.DislikeSubStoryUseCase;
import com.zenvinia.mytaxidriver.story.domain.usecase.GetStoriesUseCase;
import com.zenvinia.mytaxidriver.story.domain.usecase.LikeSubStoryUseCase;
import com.zenvinia.mytaxidriver.story.domain.usecase.RetractDislikeSubStoryUseCase;
import com.zenvinia.mytaxidriver.story.domain.usecase.RetractLikeSubStoryUseCase;
import com.zenvinia.mytaxidriver.story.domain.usecase.ViewStoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryViewmodelImpl_Factory implements Factory<StoryViewmodelImpl> {
  /**
   * Providers are held instead of values so that each dependency is resolved only when get() is
   * called, not when the factory is built.
   */
  private final Provider<GetStoriesUseCase> getStoriesUseCaseProvider;

  private final Provider<ViewStoryUseCase> viewStoryUseCaseProvider;

  private final Provider<LikeSubStoryUseCase> likeUseCaseProvider;

  private final Provider<DislikeSubStoryUseCase> dislikeUseCaseProvider;

  private final Provider<RetractLikeSubStoryUseCase> retractLikeUseCaseProvider;

  private final Provider<RetractDislikeSubStoryUseCase> retractDislikeUseCaseProvider;

  private final Provider<StoryDirection> storyDirectionProvider;

  /**
   * No argument is checked here, so a null provider is stored as is and only fails when get()
   * calls it.
   */
  public StoryViewmodelImpl_Factory(Provider<GetStoriesUseCase> getStoriesUseCaseProvider,
      Provider<ViewStoryUseCase> viewStoryUseCaseProvider,
      Provider<LikeSubStoryUseCase> likeUseCaseProvider,
      Provider<DislikeSubStoryUseCase> dislikeUseCaseProvider,
      Provider<RetractLikeSubStoryUseCase> retractLikeUseCaseProvider,
      Provider<RetractDislikeSubStoryUseCase> retractDislikeUseCaseProvider,
      Provider<StoryDirection> storyDirectionProvider) {
    this.getStoriesUseCaseProvider = getStoriesUseCaseProvider;
    this.viewStoryUseCaseProvider = viewStoryUseCaseProvider;
    this.likeUseCaseProvider = likeUseCaseProvider;
    this.dislikeUseCaseProvider = dislikeUseCaseProvider;
    this.retractLikeUseCaseProvider = retractLikeUseCaseProvider;
    this.retractDislikeUseCaseProvider = retractDislikeUseCaseProvider;
    this.storyDirectionProvider = storyDirectionProvider;
  }

  @Override
  public StoryViewmodelImpl get() {
    // Each call asks every provider once, in field order, and always constructs a new view model.
    // Whether two view models share a dependency depends on how that provider is scoped.
    return newInstance(getStoriesUseCaseProvider.get(), viewStoryUseCaseProvider.get(), likeUseCaseProvider.get(), dislikeUseCaseProvider.get(), retractLikeUseCaseProvider.get(), retractDislikeUseCaseProvider.get(), storyDirectionProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order.
   */
  public static StoryViewmodelImpl_Factory create(
      Provider<GetStoriesUseCase> getStoriesUseCaseProvider,
      Provider<ViewStoryUseCase> viewStoryUseCaseProvider,
      Provider<LikeSubStoryUseCase> likeUseCaseProvider,
      Provider<DislikeSubStoryUseCase> dislikeUseCaseProvider,
      Provider<RetractLikeSubStoryUseCase> retractLikeUseCaseProvider,
      Provider<RetractDislikeSubStoryUseCase> retractDislikeUseCaseProvider,
      Provider<StoryDirection> storyDirectionProvider) {
    return new StoryViewmodelImpl_Factory(getStoriesUseCaseProvider, viewStoryUseCaseProvider, likeUseCaseProvider, dislikeUseCaseProvider, retractLikeUseCaseProvider, retractDislikeUseCaseProvider, storyDirectionProvider);
  }

  /**
   * Builds the view model straight from ready values, without providers. get() goes through here,
   * so a change to the StoryViewmodelImpl constructor must be mirrored in this parameter list and
   * in the call below.
   */
  public static StoryViewmodelImpl newInstance(GetStoriesUseCase getStoriesUseCase,
      ViewStoryUseCase viewStoryUseCase, LikeSubStoryUseCase likeUseCase,
      DislikeSubStoryUseCase dislikeUseCase, RetractLikeSubStoryUseCase retractLikeUseCase,
      RetractDislikeSubStoryUseCase retractDislikeUseCase, StoryDirection storyDirection) {
    return new StoryViewmodelImpl(getStoriesUseCase, viewStoryUseCase, likeUseCase, dislikeUseCase, retractLikeUseCase, retractDislikeUseCase, storyDirection);
  }
}
