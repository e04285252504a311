/*
 * Supplies OrderHistoryRepositoryImpl instances: get fetches an OrderHistoryApi from the stored
 * provider and passes it to newInstance, which calls the constructor, while create wraps a
 * provider in a new factory.
 */
package com.zenvinia.mytaxidriver.order_history.data.repository;

import com.zenvinia.mytaxidriver.order_history.data.remote.OrderHistoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryRepositoryImpl_Factory implements Factory<OrderHistoryRepositoryImpl> {
  private final Provider<OrderHistoryApi> orderHistoryApiProvider;

  public OrderHistoryRepositoryImpl_Factory(Provider<OrderHistoryApi> orderHistoryApiProvider) {
    this.orderHistoryApiProvider = orderHistoryApiProvider;
  }

  @Override
  public OrderHistoryRepositoryImpl get() {
    return newInstance(orderHistoryApiProvider.get());
  }

  public static OrderHistoryRepositoryImpl_Factory create(
      Provider<OrderHistoryApi> orderHistoryApiProvider) {
    return new OrderHistoryRepositoryImpl_Factory(orderHistoryApiProvider);
  }

  public static OrderHistoryRepositoryImpl newInstance(OrderHistoryApi orderHistoryApi) {
    return new OrderHistoryRepositoryImpl(orderHistoryApi);
  }
}
