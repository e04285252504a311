/*
 * Builds OrderHistoryDetailsViewModelImpl objects from two providers, one for the use-case bundle
 * and one for OrderHistoryDirection. get reads the use cases first and the direction second, then
 * passes both to newInstance, which calls the constructor. create wraps a pair of providers in a
 * new factory.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.order_history.domain.use_case.OrderHistoryUseCases;
import com.zenvinia.mytaxidriver.order_history.utils.navigation.OrderHistoryDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryDetailsViewModelImpl_Factory implements Factory<OrderHistoryDetailsViewModelImpl> {
  private final Provider<OrderHistoryUseCases> orderHistoryUseCasesProvider;

  private final Provider<OrderHistoryDirection> orderHistoryDirectionProvider;

  public OrderHistoryDetailsViewModelImpl_Factory(
      Provider<OrderHistoryUseCases> orderHistoryUseCasesProvider,
      Provider<OrderHistoryDirection> orderHistoryDirectionProvider) {
    this.orderHistoryUseCasesProvider = orderHistoryUseCasesProvider;
    this.orderHistoryDirectionProvider = orderHistoryDirectionProvider;
  }

  @Override
  public OrderHistoryDetailsViewModelImpl get() {
    // Both providers are queried on each call, so every view model receives whatever instances
    // those providers return at that moment.
    return newInstance(orderHistoryUseCasesProvider.get(), orderHistoryDirectionProvider.get());
  }

  public static OrderHistoryDetailsViewModelImpl_Factory create(
      Provider<OrderHistoryUseCases> orderHistoryUseCasesProvider,
      Provider<OrderHistoryDirection> orderHistoryDirectionProvider) {
    return new OrderHistoryDetailsViewModelImpl_Factory(orderHistoryUseCasesProvider, orderHistoryDirectionProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static OrderHistoryDetailsViewModelImpl newInstance(
      OrderHistoryUseCases orderHistoryUseCases, OrderHistoryDirection orderHistoryDirection) {
    return new OrderHistoryDetailsViewModelImpl(orderHistoryUseCases, orderHistoryDirection);
  }
}
