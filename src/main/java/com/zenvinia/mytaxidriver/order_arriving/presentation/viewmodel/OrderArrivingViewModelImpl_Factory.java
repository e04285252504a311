/*
 * Builds OrderArrivingViewModelImpl for Dagger from thirteen providers, one per constructor
 * dependency. create or the constructor stores the providers; each get call then asks every
 * provider for a value in a fixed order and passes the results to newInstance, which calls the
 * view model constructor. The factory keeps no view model of its own, so each get yields a fresh
 * one, while whether the dependencies are shared depends on the providers supplied. newInstance
 * can also be called directly with ready values, skipping the providers.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel;

import com.zenvinia.mytaxidriver.order.domain.usecase.GetOrderUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveActiveOrderDetailUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase;
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.ArrivedOrderUseCase;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.DeclineCausesUseCase;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.ETAUseCase;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.GetReasonDelayUseCase;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.OrderArrivedInitUseCase;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.OrderCancelUseCase;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.SendReasonDelayUseCase;
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.OpenMapUseCase;
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderArrivingViewModelImpl_Factory implements Factory<OrderArrivingViewModelImpl> {
  /**
   * Providers are held instead of resolved values, so each dependency is fetched only when get
   * runs, not when the factory is built.
   */
  private final Provider<GetOrderUseCase> getOrderUseCaseProvider;

  private final Provider<SaveOrderUseCase> saveOrderUseCaseProvider;

  private final Provider<ArrivedOrderUseCase> arrivedOrderUseCaseProvider;

  /**
   * Feeds the cancelUseCase argument, fourth in the constructor order.
   */
  private final Provider<OrderCancelUseCase> cancelUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  private final Provider<DeclineCausesUseCase> declineCausesUseCaseProvider;

  private final Provider<SaveActiveOrderDetailUseCase> saveActiveOrderDetailUseCaseProvider;

  private final Provider<OpenMapUseCase> openMapUseCaseProvider;

  private final Provider<OrderArrivedInitUseCase> orderArrivedInitUseCaseProvider;

  /**
   * The only dependency here that is not a use case; it feeds the tenth constructor argument,
   * named direction.
   */
  private final Provider<OrderDirection> directionProvider;

  private final Provider<ETAUseCase> etaUseCaseProvider;

  private final Provider<SendReasonDelayUseCase> sendReasonDelayUseCaseProvider;

  /**
   * Feeds the last constructor parameter, reasonDelayUseCase, under the field name
   * reasonDelayUseCaseProvider.
   */
  private final Provider<GetReasonDelayUseCase> reasonDelayUseCaseProvider;

  /**
   * Stores each provider without calling it, so building the factory creates no dependencies; null
   * providers are not rejected here and would only fail with a NullPointerException once get calls
   * them.
   */
  public OrderArrivingViewModelImpl_Factory(Provider<GetOrderUseCase> getOrderUseCaseProvider,
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<ArrivedOrderUseCase> arrivedOrderUseCaseProvider,
      Provider<OrderCancelUseCase> cancelUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<DeclineCausesUseCase> declineCausesUseCaseProvider,
      Provider<SaveActiveOrderDetailUseCase> saveActiveOrderDetailUseCaseProvider,
      Provider<OpenMapUseCase> openMapUseCaseProvider,
      Provider<OrderArrivedInitUseCase> orderArrivedInitUseCaseProvider,
      Provider<OrderDirection> directionProvider, Provider<ETAUseCase> etaUseCaseProvider,
      Provider<SendReasonDelayUseCase> sendReasonDelayUseCaseProvider,
      Provider<GetReasonDelayUseCase> reasonDelayUseCaseProvider) {
    this.getOrderUseCaseProvider = getOrderUseCaseProvider;
    this.saveOrderUseCaseProvider = saveOrderUseCaseProvider;
    this.arrivedOrderUseCaseProvider = arrivedOrderUseCaseProvider;
    this.cancelUseCaseProvider = cancelUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
    this.declineCausesUseCaseProvider = declineCausesUseCaseProvider;
    this.saveActiveOrderDetailUseCaseProvider = saveActiveOrderDetailUseCaseProvider;
    this.openMapUseCaseProvider = openMapUseCaseProvider;
    this.orderArrivedInitUseCaseProvider = orderArrivedInitUseCaseProvider;
    this.directionProvider = directionProvider;
    this.etaUseCaseProvider = etaUseCaseProvider;
    this.sendReasonDelayUseCaseProvider = sendReasonDelayUseCaseProvider;
    this.reasonDelayUseCaseProvider = reasonDelayUseCaseProvider;
  }

  /**
   * Calls all thirteen providers left to right in constructor order, then hands the values to
   * newInstance; if any provider throws, no view model is built and the exception propagates. Two
   * get calls give two distinct view models, since newInstance always uses new.
   */
  @Override
  public OrderArrivingViewModelImpl get() {
    return newInstance(getOrderUseCaseProvider.get(), saveOrderUseCaseProvider.get(), arrivedOrderUseCaseProvider.get(), cancelUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get(), declineCausesUseCaseProvider.get(), saveActiveOrderDetailUseCaseProvider.get(), openMapUseCaseProvider.get(), orderArrivedInitUseCaseProvider.get(), directionProvider.get(), etaUseCaseProvider.get(), sendReasonDelayUseCaseProvider.get(), reasonDelayUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; unlike the key and GlobalOrderViewModel factories it
   * returns a new factory each call, because each instance carries its own providers.
   */
  public static OrderArrivingViewModelImpl_Factory create(
      Provider<GetOrderUseCase> getOrderUseCaseProvider,
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<ArrivedOrderUseCase> arrivedOrderUseCaseProvider,
      Provider<OrderCancelUseCase> cancelUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider,
      Provider<DeclineCausesUseCase> declineCausesUseCaseProvider,
      Provider<SaveActiveOrderDetailUseCase> saveActiveOrderDetailUseCaseProvider,
      Provider<OpenMapUseCase> openMapUseCaseProvider,
      Provider<OrderArrivedInitUseCase> orderArrivedInitUseCaseProvider,
      Provider<OrderDirection> directionProvider, Provider<ETAUseCase> etaUseCaseProvider,
      Provider<SendReasonDelayUseCase> sendReasonDelayUseCaseProvider,
      Provider<GetReasonDelayUseCase> reasonDelayUseCaseProvider) {
    return new OrderArrivingViewModelImpl_Factory(getOrderUseCaseProvider, saveOrderUseCaseProvider, arrivedOrderUseCaseProvider, cancelUseCaseProvider, getCurrentLocationUseCaseProvider, declineCausesUseCaseProvider, saveActiveOrderDetailUseCaseProvider, openMapUseCaseProvider, orderArrivedInitUseCaseProvider, directionProvider, etaUseCaseProvider, sendReasonDelayUseCaseProvider, reasonDelayUseCaseProvider);
  }

  /**
   * Parameter order mirrors the view model constructor exactly; adding a dependency means updating
   * this method, get, create, the constructor and a new field together.
   */
  public static OrderArrivingViewModelImpl newInstance(GetOrderUseCase getOrderUseCase,
      SaveOrderUseCase saveOrderUseCase, ArrivedOrderUseCase arrivedOrderUseCase,
      OrderCancelUseCase cancelUseCase, GetCurrentLocationUseCase getCurrentLocationUseCase,
      DeclineCausesUseCase declineCausesUseCase,
      SaveActiveOrderDetailUseCase saveActiveOrderDetailUseCase, OpenMapUseCase openMapUseCase,
      OrderArrivedInitUseCase orderArrivedInitUseCase, OrderDirection direction,
      ETAUseCase etaUseCase, SendReasonDelayUseCase sendReasonDelayUseCase,
      GetReasonDelayUseCase reasonDelayUseCase) {
    // Passes arguments straight through with no checks, so a null use case reaches the view model
    // constructor unchanged.
    return new OrderArrivingViewModelImpl(getOrderUseCase, saveOrderUseCase, arrivedOrderUseCase, cancelUseCase, getCurrentLocationUseCase, declineCausesUseCase, saveActiveOrderDetailUseCase, openMapUseCase, orderArrivedInitUseCase, direction, etaUseCase, sendReasonDelayUseCase, reasonDelayUseCase);
  }
}
