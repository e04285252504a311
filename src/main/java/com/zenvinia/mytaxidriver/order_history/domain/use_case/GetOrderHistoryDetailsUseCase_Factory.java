/*
 * Supplies GetOrderHistoryDetailsUseCase instances: get takes an OrderHistoryRepository from the
 * stored provider and hands it to newInstance, which calls the constructor; create wraps a
 * provider in a new factory.
 */
package com.zenvinia.mytaxidriver.order_history.domain.use_case;

import com.zenvinia.mytaxidriver.order_history.domain.repository.OrderHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderHistoryDetailsUseCase_Factory implements Factory<GetOrderHistoryDetailsUseCase> {
  private final Provider<OrderHistoryRepository> repositoryProvider;

  public GetOrderHistoryDetailsUseCase_Factory(
      Provider<OrderHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOrderHistoryDetailsUseCase get() {
    // The repository is fetched on each call, and a new use case object is built every time.
    return newInstance(repositoryProvider.get());
  }

  public static GetOrderHistoryDetailsUseCase_Factory create(
      Provider<OrderHistoryRepository> repositoryProvider) {
    return new GetOrderHistoryDetailsUseCase_Factory(repositoryProvider);
  }

  public static GetOrderHistoryDetailsUseCase newInstance(OrderHistoryRepository repository) {
    return new GetOrderHistoryDetailsUseCase(repository);
  }
}
