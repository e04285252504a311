/*
 * Supplies OrderAcceptRepositoryImpl instances from three providers: the order API service, the
 * setting repository and a coroutine dispatcher. Each provider is read afresh whenever get() runs.
 * The static create method builds the factory from providers. newInstance takes already-resolved
 * values and only calls the constructor, so get() and outside callers share one construction path.
 */
package com.zenvinia.mytaxidriver.order_accept.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.order_accept.data.remote.api.OrderApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OrderAcceptRepositoryImpl_Factory implements Factory<OrderAcceptRepositoryImpl> {
  private final Provider<OrderApiService> orderApiServiceProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Any CoroutineDispatcher bound for this slot is accepted, and the factory passes it straight to
   * the constructor.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public OrderAcceptRepositoryImpl_Factory(Provider<OrderApiService> orderApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OrderAcceptRepositoryImpl get() {
    // Java evaluates arguments left to right, so the API service provider is queried first. A
    // provider that throws stops construction before the later ones are read.
    return newInstance(orderApiServiceProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static OrderAcceptRepositoryImpl_Factory create(
      Provider<OrderApiService> orderApiServiceProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OrderAcceptRepositoryImpl_Factory(orderApiServiceProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  public static OrderAcceptRepositoryImpl newInstance(OrderApiService orderApiService,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new OrderAcceptRepositoryImpl(orderApiService, settingRepository, ioDispatcher);
  }
}
