/*
 * Produces ActiveOrderUseCaseImpl from a single OrderAcceptRepository provider. The provider is
 * stored at construction and queried on every get(), and its result goes through newInstance to
 * the constructor. Whether repeated calls share one repository depends on how that provider is
 * scoped, not on this class.
 */
package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl;

import com.zenvinia.mytaxidriver.order_accept.domain.repository.OrderAcceptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveOrderUseCaseImpl_Factory implements Factory<ActiveOrderUseCaseImpl> {
  private final Provider<OrderAcceptRepository> orderAcceptRepositoryProvider;

  public ActiveOrderUseCaseImpl_Factory(
      Provider<OrderAcceptRepository> orderAcceptRepositoryProvider) {
    this.orderAcceptRepositoryProvider = orderAcceptRepositoryProvider;
  }

  @Override
  public ActiveOrderUseCaseImpl get() {
    return newInstance(orderAcceptRepositoryProvider.get());
  }

  public static ActiveOrderUseCaseImpl_Factory create(
      Provider<OrderAcceptRepository> orderAcceptRepositoryProvider) {
    return new ActiveOrderUseCaseImpl_Factory(orderAcceptRepositoryProvider);
  }

  public static ActiveOrderUseCaseImpl newInstance(OrderAcceptRepository orderAcceptRepository) {
    return new ActiveOrderUseCaseImpl(orderAcceptRepository);
  }
}
