/*
 * Builds OrderHistoryViewModelImpl objects from two providers, one for the use-case bundle and one
 * for OrderHistoryDirection. get reads the use cases first and the direction second, then hands
 * both to newInstance, which calls the constructor. create wraps a pair of providers in a new
 * factory.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.order_history.domain.use_case.OrderHistoryUseCases;
import com.zenvinia.mytaxidriver.order_history.utils.navigation.OrderHistoryDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryViewModelImpl_Factory implements Factory<OrderHistoryViewModelImpl> {
  private final Provider<OrderHistoryUseCases> orderHistoryUseCasesProvider;

  private final Provider<OrderHistoryDirection> orderHistoryDirectionProvider;

  public OrderHistoryViewModelImpl_Factory(
      Provider<OrderHistoryUseCases> orderHistoryUseCasesProvider,
      Provider<OrderHistoryDirection> orderHistoryDirectionProvider) {
    this.orderHistoryUseCasesProvider = orderHistoryUseCasesProvider;
    this.orderHistoryDirectionProvider = orderHistoryDirectionProvider;
  }

  @Override
  public OrderHistoryViewModelImpl get() {
    // Both providers are queried on every call, so each view model receives whatever instances
    // those providers return at that moment.
    return newInstance(orderHistoryUseCasesProvider.get(), orderHistoryDirectionProvider.get());
  }

  public static OrderHistoryViewModelImpl_Factory create(
      Provider<OrderHistoryUseCases> orderHistoryUseCasesProvider,
      Provider<OrderHistoryDirection> orderHistoryDirectionProvider) {
    return new OrderHistoryViewModelImpl_Factory(orderHistoryUseCasesProvider, orderHistoryDirectionProvider);
  }

  /**
   * Usable without providers when both dependencies are already resolved.
   */
  public static OrderHistoryViewModelImpl newInstance(
      OrderHistoryUseCases orderHistoryUseCases, OrderHistoryDirection orderHistoryDirection) {
    return new OrderHistoryViewModelImpl(orderHistoryUseCases, orderHistoryDirection);
  }
}
