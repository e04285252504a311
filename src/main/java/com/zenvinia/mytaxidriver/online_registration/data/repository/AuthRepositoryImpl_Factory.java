/*
 * Dagger factory for AuthRepositoryImpl that combines three dependencies: the registration API,
 * the settings repository and a coroutine dispatcher. get resolves all three providers and hands
 * them to newInstance, which calls the constructor in the same argument order.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.online_registration.data.remote.RegistrationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<RegistrationApi> authApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Supplies the dispatcher passed as the third constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AuthRepositoryImpl_Factory(Provider<RegistrationApi> authApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.authApiProvider = authApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // All three providers are resolved on each call, so every call builds a separate repository
    // instance.
    return newInstance(authApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<RegistrationApi> authApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AuthRepositoryImpl_Factory(authApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Argument order must match the AuthRepositoryImpl constructor: API, settings repository,
   * dispatcher.
   */
  public static AuthRepositoryImpl newInstance(RegistrationApi authApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new AuthRepositoryImpl(authApi, settingRepository, ioDispatcher);
  }
}
