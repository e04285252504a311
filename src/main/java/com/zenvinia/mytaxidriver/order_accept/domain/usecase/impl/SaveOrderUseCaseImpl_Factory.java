/*
 * Builds the order_accept package's SaveOrderUseCaseImpl from an OrderRepository in the order
 * feature, not the OrderAcceptRepository its sibling factories use. get() resolves the provider
 * and delegates to newInstance, so every call constructs a new use case.
 */
package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl;

import com.zenvinia.mytaxidriver.order.domain.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveOrderUseCaseImpl_Factory implements Factory<SaveOrderUseCaseImpl> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public SaveOrderUseCaseImpl_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public SaveOrderUseCaseImpl get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static SaveOrderUseCaseImpl_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new SaveOrderUseCaseImpl_Factory(orderRepositoryProvider);
  }

  public static SaveOrderUseCaseImpl newInstance(OrderRepository orderRepository) {
    return new SaveOrderUseCaseImpl(orderRepository);
  }
}
