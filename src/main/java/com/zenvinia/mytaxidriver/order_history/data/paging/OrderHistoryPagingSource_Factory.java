/*
 * Builds OrderHistoryPagingSource objects on demand: get reads a repository and then a status
 * string from the two stored providers, and passes both to newInstance, which runs the
 * constructor. create only wraps the supplied providers in a new factory. Each get call yields a
 * new paging source.
 */
package com.zenvinia.mytaxidriver.order_history.data.paging;

import com.zenvinia.mytaxidriver.order_history.domain.repository.OrderHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryPagingSource_Factory implements Factory<OrderHistoryPagingSource> {
  private final Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;

  /**
   * Queried on every get call, so a provider that returns different strings gives each paging
   * source its own status.
   */
  private final Provider<String> statusProvider;

  public OrderHistoryPagingSource_Factory(
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider,
      Provider<String> statusProvider) {
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
    this.statusProvider = statusProvider;
  }

  @Override
  public OrderHistoryPagingSource get() {
    return newInstance(orderHistoryRepositoryProvider.get(), statusProvider.get());
  }

  public static OrderHistoryPagingSource_Factory create(
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider,
      Provider<String> statusProvider) {
    return new OrderHistoryPagingSource_Factory(orderHistoryRepositoryProvider, statusProvider);
  }

  public static OrderHistoryPagingSource newInstance(
      OrderHistoryRepository orderHistoryRepository, String status) {
    return new OrderHistoryPagingSource(orderHistoryRepository, status);
  }
}
