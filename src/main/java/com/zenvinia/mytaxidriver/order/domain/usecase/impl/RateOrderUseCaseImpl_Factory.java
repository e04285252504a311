/*
 * Builds a RateOrderUseCaseImpl from an OrderFinishRepository held in a Provider: get() resolves
 * the provider and hands the result to newInstance, which calls the constructor.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase.impl;

import com.zenvinia.mytaxidriver.order.domain.repository.OrderFinishRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateOrderUseCaseImpl_Factory implements Factory<RateOrderUseCaseImpl> {
  /**
   * Queried on every get() call, so whether several use cases share one repository depends on this
   * provider.
   */
  private final Provider<OrderFinishRepository> orderFinishRepositoryProvider;

  public RateOrderUseCaseImpl_Factory(
      Provider<OrderFinishRepository> orderFinishRepositoryProvider) {
    this.orderFinishRepositoryProvider = orderFinishRepositoryProvider;
  }

  @Override
  public RateOrderUseCaseImpl get() {
    // Returns a new use case on each call; no instance is cached here.
    return newInstance(orderFinishRepositoryProvider.get());
  }

  public static RateOrderUseCaseImpl_Factory create(
      Provider<OrderFinishRepository> orderFinishRepositoryProvider) {
    return new RateOrderUseCaseImpl_Factory(orderFinishRepositoryProvider);
  }

  public static RateOrderUseCaseImpl newInstance(
      OrderFinishRepository orderFinishRepository) {
    return new RateOrderUseCaseImpl(orderFinishRepository);
  }
}
