/*
 * Dagger factory for PhotoControlRepositoryImpl, wiring in the registration API, the settings
 * repository and a coroutine dispatcher. The static create method builds the factory from
 * providers, get resolves them, and newInstance passes the resolved values to the constructor in a
 * fixed order.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.online_registration.data.remote.RegistrationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PhotoControlRepositoryImpl_Factory implements Factory<PhotoControlRepositoryImpl> {
  private final Provider<RegistrationApi> registrationApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Supplies the dispatcher passed as the constructor's third argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PhotoControlRepositoryImpl_Factory(Provider<RegistrationApi> registrationApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.registrationApiProvider = registrationApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PhotoControlRepositoryImpl get() {
    // All three providers are resolved on every call, so no instance is shared between calls.
    return newInstance(registrationApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static PhotoControlRepositoryImpl_Factory create(
      Provider<RegistrationApi> registrationApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PhotoControlRepositoryImpl_Factory(registrationApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must match the PhotoControlRepositoryImpl constructor: API, settings
   * repository, dispatcher.
   */
  public static PhotoControlRepositoryImpl newInstance(RegistrationApi registrationApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new PhotoControlRepositoryImpl(registrationApi, settingRepository, ioDispatcher);
  }
}
