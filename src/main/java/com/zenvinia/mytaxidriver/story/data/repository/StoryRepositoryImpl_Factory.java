/*
 * Builds StoryRepositoryImpl for dependency injection from three providers: the story API, the
 * setting repository and a coroutine dispatcher. The instance path resolves all three on each get,
 * while the static newInstance lets callers pass ready objects directly.
 */
package com.zenvinia.mytaxidriver.story.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.story.data.remote.StoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StoryRepositoryImpl_Factory implements Factory<StoryRepositoryImpl> {
  private final Provider<StoryApi> storyApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StoryRepositoryImpl_Factory(Provider<StoryApi> storyApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storyApiProvider = storyApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StoryRepositoryImpl get() {
    // Providers are read in constructor order: API, then settings, then dispatcher. Any change to
    // the StoryRepositoryImpl constructor signature has to be matched here.
    return newInstance(storyApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * create only wraps the providers, so no dependency is resolved until get is called.
   */
  public static StoryRepositoryImpl_Factory create(Provider<StoryApi> storyApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StoryRepositoryImpl_Factory(storyApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  public static StoryRepositoryImpl newInstance(StoryApi storyApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new StoryRepositoryImpl(storyApi, settingRepository, ioDispatcher);
  }
}
