/*
 * Builds PhotoControlRepositoryImpl objects for Dagger from three providers: the remote photo
 * control API, a coroutine dispatcher used for IO, and the settings repository. The providers are
 * stored at construction and resolved only inside get(), which forwards the values through
 * newInstance. Each get() call therefore constructs a new repository object. create() and the
 * constructor are interchangeable ways to build the factory.
 */
package com.zenvinia.mytaxidriver.photo_control.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.photo_control.data.remote.PhotoControlApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PhotoControlRepositoryImpl_Factory implements Factory<PhotoControlRepositoryImpl> {
  private final Provider<PhotoControlApi> photoControlApiProvider;

  /**
   * Its value becomes the repository's ioDispatcher constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public PhotoControlRepositoryImpl_Factory(Provider<PhotoControlApi> photoControlApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.photoControlApiProvider = photoControlApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public PhotoControlRepositoryImpl get() {
    // The three providers are resolved in the order of PhotoControlRepositoryImpl's constructor
    // parameters, and newInstance passes them in that same order, so reordering either side breaks
    // the wiring.
    return newInstance(photoControlApiProvider.get(), ioDispatcherProvider.get(), settingRepositoryProvider.get());
  }

  public static PhotoControlRepositoryImpl_Factory create(
      Provider<PhotoControlApi> photoControlApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new PhotoControlRepositoryImpl_Factory(photoControlApiProvider, ioDispatcherProvider, settingRepositoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static PhotoControlRepositoryImpl newInstance(PhotoControlApi photoControlApi,
      CoroutineDispatcher ioDispatcher, SettingRepository settingRepository) {
    return new PhotoControlRepositoryImpl(photoControlApi, ioDispatcher, settingRepository);
  }
}
