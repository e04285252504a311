/*
 * Supplies PushConfirmUseCaseImpl objects that depend on an OrderAcceptRepository alone. The
 * repository provider is captured by the constructor or by create, read once per get() call, and
 * handed to newInstance. newInstance constructs a new use case each time, and this factory caches
 * no instance.
 */
package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl;

import com.zenvinia.mytaxidriver.order_accept.domain.repository.OrderAcceptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushConfirmUseCaseImpl_Factory implements Factory<PushConfirmUseCaseImpl> {
  private final Provider<OrderAcceptRepository> orderAcceptRepositoryProvider;

  public PushConfirmUseCaseImpl_Factory(
      Provider<OrderAcceptRepository> orderAcceptRepositoryProvider) {
    this.orderAcceptRepositoryProvider = orderAcceptRepositoryProvider;
  }

  @Override
  public PushConfirmUseCaseImpl get() {
    return newInstance(orderAcceptRepositoryProvider.get());
  }

  public static PushConfirmUseCaseImpl_Factory create(
      Provider<OrderAcceptRepository> orderAcceptRepositoryProvider) {
    return new PushConfirmUseCaseImpl_Factory(orderAcceptRepositoryProvider);
  }

  public static PushConfirmUseCaseImpl newInstance(OrderAcceptRepository orderAcceptRepository) {
    return new PushConfirmUseCaseImpl(orderAcceptRepository);
  }
}
