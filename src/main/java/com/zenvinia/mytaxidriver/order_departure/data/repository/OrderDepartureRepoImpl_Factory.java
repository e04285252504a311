/*
 * Creates OrderDepartureRepoImpl for Dagger. The constructor or create() stores three providers.
 * Each get() takes one value from each provider and passes them to newInstance, which calls the
 * repository constructor in a fixed order: API service, settings repository, then IO dispatcher.
 */
package com.zenvinia.mytaxidriver.order_departure.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.order_departure.data.remote.api.DepartureApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OrderDepartureRepoImpl_Factory implements Factory<OrderDepartureRepoImpl> {
  private final Provider<DepartureApiService> departureApiServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OrderDepartureRepoImpl_Factory(
      Provider<DepartureApiService> departureApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.departureApiServiceProvider = departureApiServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OrderDepartureRepoImpl get() {
    // The providers are read on every call, not when the factory is built. Whether repeated calls
    // receive the same dependency objects therefore depends on how those providers are scoped.
    return newInstance(departureApiServiceProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static OrderDepartureRepoImpl_Factory create(
      Provider<DepartureApiService> departureApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OrderDepartureRepoImpl_Factory(departureApiServiceProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this static method to build the
   * repository without providers. The argument order must match the OrderDepartureRepoImpl
   * constructor.
   */
  public static OrderDepartureRepoImpl newInstance(DepartureApiService departureApiService,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new OrderDepartureRepoImpl(departureApiService, settingRepository, ioDispatcher);
  }
}
