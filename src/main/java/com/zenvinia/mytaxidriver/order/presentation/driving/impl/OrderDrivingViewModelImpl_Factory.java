/*
 * Assembles an OrderDrivingViewModelImpl from nine dependencies, each held behind its own
 * Provider. The static create method wraps the providers in a factory. get() then resolves all
 * nine and forwards them to newInstance, which calls the view model constructor with the same
 * argument order. newInstance can also be called directly when the dependencies are already at
 * hand. Nothing is cached, so each get() yields a new view model.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl;

import com.zenvinia.mytaxidriver.order.domain.usecase.CalculateDrivingOrderPriceUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.ChainOrderStatusUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.GetChainAcceptanceStatusUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.GetOrderUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.UpdateOrderUseCase;
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.OpenMapUseCase;
import com.zenvinia.mytaxidriver.track.domain.usecase.CalculateDrivingWaitingUseCase;
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDrivingViewModelImpl_Factory implements Factory<OrderDrivingViewModelImpl> {
  /**
   * Providers are stored as given, without null checks. A null provider fails with a
   * NullPointerException only when get() dereferences it.
   */
  private final Provider<CalculateDrivingOrderPriceUseCase> calculateDrivingOrderPriceUseCaseProvider;

  private final Provider<CalculateDrivingWaitingUseCase> calculateDrivingWaitingUseCaseProvider;

  /**
   * Supplies the OrderDirection argument, which the constructor receives third, between the
   * waiting use case and the get-order use case.
   */
  private final Provider<OrderDirection> directionProvider;

  private final Provider<GetOrderUseCase> getOrderUseCaseProvider;

  private final Provider<UpdateOrderUseCase> updateOrderUseCaseProvider;

  private final Provider<OpenMapUseCase> openMapUseCaseProvider;

  private final Provider<ChainOrderStatusUseCase> chainOrderStatusUseCaseProvider;

  private final Provider<GetChainAcceptanceStatusUseCase> getChainAcceptanceStatusUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  /**
   * Each provider has a distinct generic type, so a swapped pair here or in create fails to
   * compile instead of silently miswiring dependencies.
   */
  public OrderDrivingViewModelImpl_Factory(
      Provider<CalculateDrivingOrderPriceUseCase> calculateDrivingOrderPriceUseCaseProvider,
      Provider<CalculateDrivingWaitingUseCase> calculateDrivingWaitingUseCaseProvider,
      Provider<OrderDirection> directionProvider, Provider<GetOrderUseCase> getOrderUseCaseProvider,
      Provider<UpdateOrderUseCase> updateOrderUseCaseProvider,
      Provider<OpenMapUseCase> openMapUseCaseProvider,
      Provider<ChainOrderStatusUseCase> chainOrderStatusUseCaseProvider,
      Provider<GetChainAcceptanceStatusUseCase> getChainAcceptanceStatusUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider) {
    // The fields are final and set once, so a factory resolves through the same nine providers for
    // its whole life.
    this.calculateDrivingOrderPriceUseCaseProvider = calculateDrivingOrderPriceUseCaseProvider;
    this.calculateDrivingWaitingUseCaseProvider = calculateDrivingWaitingUseCaseProvider;
    this.directionProvider = directionProvider;
    this.getOrderUseCaseProvider = getOrderUseCaseProvider;
    this.updateOrderUseCaseProvider = updateOrderUseCaseProvider;
    this.openMapUseCaseProvider = openMapUseCaseProvider;
    this.chainOrderStatusUseCaseProvider = chainOrderStatusUseCaseProvider;
    this.getChainAcceptanceStatusUseCaseProvider = getChainAcceptanceStatusUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
  }

  @Override
  public OrderDrivingViewModelImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order, from the price use case to the location use case. That order matters only if a
    // provider has side effects. A provider that throws aborts construction before the view model
    // exists.
    return newInstance(calculateDrivingOrderPriceUseCaseProvider.get(), calculateDrivingWaitingUseCaseProvider.get(), directionProvider.get(), getOrderUseCaseProvider.get(), updateOrderUseCaseProvider.get(), openMapUseCaseProvider.get(), chainOrderStatusUseCaseProvider.get(), getChainAcceptanceStatusUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call; an earlier one is not reused.
   */
  public static OrderDrivingViewModelImpl_Factory create(
      Provider<CalculateDrivingOrderPriceUseCase> calculateDrivingOrderPriceUseCaseProvider,
      Provider<CalculateDrivingWaitingUseCase> calculateDrivingWaitingUseCaseProvider,
      Provider<OrderDirection> directionProvider, Provider<GetOrderUseCase> getOrderUseCaseProvider,
      Provider<UpdateOrderUseCase> updateOrderUseCaseProvider,
      Provider<OpenMapUseCase> openMapUseCaseProvider,
      Provider<ChainOrderStatusUseCase> chainOrderStatusUseCaseProvider,
      Provider<GetChainAcceptanceStatusUseCase> getChainAcceptanceStatusUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider) {
    return new OrderDrivingViewModelImpl_Factory(calculateDrivingOrderPriceUseCaseProvider, calculateDrivingWaitingUseCaseProvider, directionProvider, getOrderUseCaseProvider, updateOrderUseCaseProvider, openMapUseCaseProvider, chainOrderStatusUseCaseProvider, getChainAcceptanceStatusUseCaseProvider, getCurrentLocationUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely, so callers that already hold the nine dependencies can build
   * the view model directly. get() is just this call plus the provider lookups.
   */
  public static OrderDrivingViewModelImpl newInstance(
      CalculateDrivingOrderPriceUseCase calculateDrivingOrderPriceUseCase,
      CalculateDrivingWaitingUseCase calculateDrivingWaitingUseCase, OrderDirection direction,
      GetOrderUseCase getOrderUseCase, UpdateOrderUseCase updateOrderUseCase,
      OpenMapUseCase openMapUseCase, ChainOrderStatusUseCase chainOrderStatusUseCase,
      GetChainAcceptanceStatusUseCase getChainAcceptanceStatusUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase) {
    return new OrderDrivingViewModelImpl(calculateDrivingOrderPriceUseCase, calculateDrivingWaitingUseCase, direction, getOrderUseCase, updateOrderUseCase, openMapUseCase, chainOrderStatusUseCase, getChainAcceptanceStatusUseCase, getCurrentLocationUseCase);
  }
}
