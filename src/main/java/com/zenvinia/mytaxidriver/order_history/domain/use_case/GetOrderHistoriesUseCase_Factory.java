/*
 * Supplies GetOrderHistoriesUseCase instances: get takes an OrderHistoryRepository from the stored
 * provider and hands it to newInstance, which calls the constructor; create wraps a provider in a
 * new factory.
 */
package com.zenvinia.mytaxidriver.order_history.domain.use_case;

import com.zenvinia.mytaxidriver.order_history.domain.repository.OrderHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderHistoriesUseCase_Factory implements Factory<GetOrderHistoriesUseCase> {
  private final Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;

  public GetOrderHistoriesUseCase_Factory(
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider) {
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
  }

  @Override
  public GetOrderHistoriesUseCase get() {
    return newInstance(orderHistoryRepositoryProvider.get());
  }

  public static GetOrderHistoriesUseCase_Factory create(
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider) {
    return new GetOrderHistoriesUseCase_Factory(orderHistoryRepositoryProvider);
  }

  /**
   * Builds the use case from a repository that is already resolved, with no provider involved, and
   * returns a new object on each call.
   */
  public static GetOrderHistoriesUseCase newInstance(
      OrderHistoryRepository orderHistoryRepository) {
    return new GetOrderHistoriesUseCase(orderHistoryRepository);
  }
}
