/*
 * Creates OrderDepartureViewModelImpl for Dagger from eight providers. These cover order lookup,
 * client boarding, decline causes, departure waiting calculation, order cancellation, map opening,
 * order direction and current location. The constructor or create() only stores the providers.
 * get() resolves all eight on each call and passes them to newInstance, which calls the view model
 * constructor with exactly that argument sequence. Adding or removing a view model dependency
 * means updating the fields, both constructors of parameters, get() and newInstance together so
 * the positions stay aligned.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.viewmodel;

import com.zenvinia.mytaxidriver.order.domain.usecase.GetOrderUseCase;
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.DeclineCausesUseCase;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.OrderCancelUseCase;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.OpenMapUseCase;
import com.zenvinia.mytaxidriver.order_departure.domain.usecase.ClientOnBoardUseCase;
import com.zenvinia.mytaxidriver.track.domain.usecase.CalculateDepartureWaitingUseCase;
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDepartureViewModelImpl_Factory implements Factory<OrderDepartureViewModelImpl> {
  private final Provider<GetOrderUseCase> getOrderUseCaseProvider;

  private final Provider<ClientOnBoardUseCase> clientOnBoardUseCaseProvider;

  private final Provider<DeclineCausesUseCase> declineCausesUseCaseProvider;

  /**
   * This supplies the use case the view model uses for the departure waiting calculation. Like
   * every other field, it is resolved only when get() runs.
   */
  private final Provider<CalculateDepartureWaitingUseCase> calculateDepartureWaitingUseCaseProvider;

  private final Provider<OrderCancelUseCase> cancelUseCaseProvider;

  private final Provider<OpenMapUseCase> openMapUseCaseProvider;

  /**
   * This field supplies an OrderDirection object rather than a use case. It is still passed
   * through in seventh position like the rest.
   */
  private final Provider<OrderDirection> directionProvider;

  /**
   * Although the field is named getLastLocationUseCaseProvider, it supplies a
   * GetCurrentLocationUseCase. That name is kept through create() and newInstance.
   */
  private final Provider<GetCurrentLocationUseCase> getLastLocationUseCaseProvider;

  public OrderDepartureViewModelImpl_Factory(Provider<GetOrderUseCase> getOrderUseCaseProvider,
      Provider<ClientOnBoardUseCase> clientOnBoardUseCaseProvider,
      Provider<DeclineCausesUseCase> declineCausesUseCaseProvider,
      Provider<CalculateDepartureWaitingUseCase> calculateDepartureWaitingUseCaseProvider,
      Provider<OrderCancelUseCase> cancelUseCaseProvider,
      Provider<OpenMapUseCase> openMapUseCaseProvider, Provider<OrderDirection> directionProvider,
      Provider<GetCurrentLocationUseCase> getLastLocationUseCaseProvider) {
    this.getOrderUseCaseProvider = getOrderUseCaseProvider;
    this.clientOnBoardUseCaseProvider = clientOnBoardUseCaseProvider;
    this.declineCausesUseCaseProvider = declineCausesUseCaseProvider;
    this.calculateDepartureWaitingUseCaseProvider = calculateDepartureWaitingUseCaseProvider;
    this.cancelUseCaseProvider = cancelUseCaseProvider;
    this.openMapUseCaseProvider = openMapUseCaseProvider;
    this.directionProvider = directionProvider;
    this.getLastLocationUseCaseProvider = getLastLocationUseCaseProvider;
  }

  @Override
  public OrderDepartureViewModelImpl get() {
    // All eight providers are asked in field order on every call. A failure in any provider stops
    // construction before the view model exists.
    return newInstance(getOrderUseCaseProvider.get(), clientOnBoardUseCaseProvider.get(), declineCausesUseCaseProvider.get(), calculateDepartureWaitingUseCaseProvider.get(), cancelUseCaseProvider.get(), openMapUseCaseProvider.get(), directionProvider.get(), getLastLocationUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same eight providers in the same order and
   * returns a factory without resolving any of them.
   */
  public static OrderDepartureViewModelImpl_Factory create(
      Provider<GetOrderUseCase> getOrderUseCaseProvider,
      Provider<ClientOnBoardUseCase> clientOnBoardUseCaseProvider,
      Provider<DeclineCausesUseCase> declineCausesUseCaseProvider,
      Provider<CalculateDepartureWaitingUseCase> calculateDepartureWaitingUseCaseProvider,
      Provider<OrderCancelUseCase> cancelUseCaseProvider,
      Provider<OpenMapUseCase> openMapUseCaseProvider, Provider<OrderDirection> directionProvider,
      Provider<GetCurrentLocationUseCase> getLastLocationUseCaseProvider) {
    return new OrderDepartureViewModelImpl_Factory(getOrderUseCaseProvider, clientOnBoardUseCaseProvider, declineCausesUseCaseProvider, calculateDepartureWaitingUseCaseProvider, cancelUseCaseProvider, openMapUseCaseProvider, directionProvider, getLastLocationUseCaseProvider);
  }

  /**
   * This is the only path from resolved dependencies to a view model. Both get() and any caller
   * holding ready values build the instance here, so the argument order is fixed here.
   */
  public static OrderDepartureViewModelImpl newInstance(GetOrderUseCase getOrderUseCase,
      ClientOnBoardUseCase clientOnBoardUseCase, DeclineCausesUseCase declineCausesUseCase,
      CalculateDepartureWaitingUseCase calculateDepartureWaitingUseCase,
      OrderCancelUseCase cancelUseCase, OpenMapUseCase openMapUseCase, OrderDirection direction,
      GetCurrentLocationUseCase getLastLocationUseCase) {
    return new OrderDepartureViewModelImpl(getOrderUseCase, clientOnBoardUseCase, declineCausesUseCase, calculateDepartureWaitingUseCase, cancelUseCase, openMapUseCase, direction, getLastLocationUseCase);
  }
}
