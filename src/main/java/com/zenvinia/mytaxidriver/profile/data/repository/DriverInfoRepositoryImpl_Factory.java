/*
 * Creates DriverInfoRepositoryImpl for Dagger from providers of DriverInfoApi, SettingRepository
 * and a CoroutineDispatcher. The constructor just keeps the three providers. get() resolves them
 * in that order and passes the values to newInstance, which calls the repository constructor
 * directly.
 */
package com.zenvinia.mytaxidriver.profile.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.profile.data.remote.DriverInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DriverInfoRepositoryImpl_Factory implements Factory<DriverInfoRepositoryImpl> {
  private final Provider<DriverInfoApi> driverInfoApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * The dispatcher that arrives here is whatever the binding behind this provider supplies.
   * Nothing in this factory checks which one it is.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DriverInfoRepositoryImpl_Factory(Provider<DriverInfoApi> driverInfoApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.driverInfoApiProvider = driverInfoApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DriverInfoRepositoryImpl get() {
    // Each get() resolves all three providers again and builds a separate repository, because this
    // factory keeps no instance of its own.
    return newInstance(driverInfoApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static DriverInfoRepositoryImpl_Factory create(Provider<DriverInfoApi> driverInfoApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DriverInfoRepositoryImpl_Factory(driverInfoApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * The parameter order here (api, setting repository, dispatcher) must follow the repository
   * constructor. Any constructor change has to be mirrored here and in get().
   */
  public static DriverInfoRepositoryImpl newInstance(DriverInfoApi driverInfoApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new DriverInfoRepositoryImpl(driverInfoApi, settingRepository, ioDispatcher);
  }
}
