/*
 * Builds OrderArrivingRepositoryImpl objects for Dagger from three providers: the arrival API
 * service, the settings repository and a coroutine dispatcher. The constructor and create only
 * store the providers. Each get() call asks the three providers for values in that order and
 * passes them to newInstance, which calls the repository constructor.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.order_arriving.data.remote.api.ArrivedApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OrderArrivingRepositoryImpl_Factory implements Factory<OrderArrivingRepositoryImpl> {
  private final Provider<ArrivedApiService> arrivedApiServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * The dispatcher is whatever the component binds for this provider; this class does not pick it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OrderArrivingRepositoryImpl_Factory(
      Provider<ArrivedApiService> arrivedApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arrivedApiServiceProvider = arrivedApiServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OrderArrivingRepositoryImpl get() {
    // The values are requested in constructor order, so an error while resolving the API service
    // stops the call before the other two providers are asked.
    return newInstance(arrivedApiServiceProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static OrderArrivingRepositoryImpl_Factory create(
      Provider<ArrivedApiService> arrivedApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Same as the public constructor; returns a new factory on each call and caches nothing.
    return new OrderArrivingRepositoryImpl_Factory(arrivedApiServiceProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the repository directly from resolved values; the argument order must match the
   * repository constructor.
   */
  public static OrderArrivingRepositoryImpl newInstance(ArrivedApiService arrivedApiService,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new OrderArrivingRepositoryImpl(arrivedApiService, settingRepository, ioDispatcher);
  }
}
