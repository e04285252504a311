/*
 * Builds OrderAcceptViewModelImpl objects for Dagger from eight providers, one for each
 * constructor argument. The constructor and the static create method only store the providers.
 * Each call to get() asks every provider for a value and passes the eight values to newInstance,
 * which calls the view model constructor directly. Whether a call gets a shared or a new
 * dependency depends on how each provider is bound, not on this class.
 */
package com.zenvinia.mytaxidriver.order_accept.presentation.viewmodel;

import com.zenvinia.mytaxidriver.order.domain.usecase.GetOrderUseCase;
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection;
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.AcceptOrderUseCase;
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.CountDownUseCase;
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.InitOrderUseCase;
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.MissOrderUseCase;
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.PushConfirmUseCase;
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state except the providers, so one factory can serve any number of get() calls.
 */
public final class OrderAcceptViewModelImpl_Factory implements Factory<OrderAcceptViewModelImpl> {
  /**
   * Each field is a Provider, not the dependency itself, so nothing is resolved until get() runs.
   */
  private final Provider<AcceptOrderUseCase> acceptOrderUseCaseProvider;

  private final Provider<PushConfirmUseCase> pushConfirmUseCaseProvider;

  private final Provider<MissOrderUseCase> missOrderUseCaseProvider;

  private final Provider<GetOrderUseCase> getOrderUseCaseProvider;

  private final Provider<InitOrderUseCase> initOrderUseCaseProvider;

  private final Provider<CountDownUseCase> countDownUseCaseProvider;

  private final Provider<OrderDirection> directionProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  public OrderAcceptViewModelImpl_Factory(Provider<AcceptOrderUseCase> acceptOrderUseCaseProvider,
      Provider<PushConfirmUseCase> pushConfirmUseCaseProvider,
      Provider<MissOrderUseCase> missOrderUseCaseProvider,
      Provider<GetOrderUseCase> getOrderUseCaseProvider,
      Provider<InitOrderUseCase> initOrderUseCaseProvider,
      Provider<CountDownUseCase> countDownUseCaseProvider,
      Provider<OrderDirection> directionProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider) {
    // Null providers are stored without a check; a null one fails only later, when get() calls it.
    this.acceptOrderUseCaseProvider = acceptOrderUseCaseProvider;
    this.pushConfirmUseCaseProvider = pushConfirmUseCaseProvider;
    this.missOrderUseCaseProvider = missOrderUseCaseProvider;
    this.getOrderUseCaseProvider = getOrderUseCaseProvider;
    this.initOrderUseCaseProvider = initOrderUseCaseProvider;
    this.countDownUseCaseProvider = countDownUseCaseProvider;
    this.directionProvider = directionProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
  }

  @Override
  public OrderAcceptViewModelImpl get() {
    // The providers are called left to right, so an error in resolving one dependency stops the
    // call before later providers are asked. The argument order must match the parameter order of
    // newInstance and of the view model constructor.
    return newInstance(acceptOrderUseCaseProvider.get(), pushConfirmUseCaseProvider.get(), missOrderUseCaseProvider.get(), getOrderUseCaseProvider.get(), initOrderUseCaseProvider.get(), countDownUseCaseProvider.get(), directionProvider.get(), getCurrentLocationUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor and returns a new factory on
   * each call; nothing is cached here.
   */
  public static OrderAcceptViewModelImpl_Factory create(
      Provider<AcceptOrderUseCase> acceptOrderUseCaseProvider,
      Provider<PushConfirmUseCase> pushConfirmUseCaseProvider,
      Provider<MissOrderUseCase> missOrderUseCaseProvider,
      Provider<GetOrderUseCase> getOrderUseCaseProvider,
      Provider<InitOrderUseCase> initOrderUseCaseProvider,
      Provider<CountDownUseCase> countDownUseCaseProvider,
      Provider<OrderDirection> directionProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider) {
    return new OrderAcceptViewModelImpl_Factory(acceptOrderUseCaseProvider, pushConfirmUseCaseProvider, missOrderUseCaseProvider, getOrderUseCaseProvider, initOrderUseCaseProvider, countDownUseCaseProvider, directionProvider, getCurrentLocationUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without any Provider. The
   * arguments go to the constructor in the order they are received.
   */
  public static OrderAcceptViewModelImpl newInstance(AcceptOrderUseCase acceptOrderUseCase,
      PushConfirmUseCase pushConfirmUseCase, MissOrderUseCase missOrderUseCase,
      GetOrderUseCase getOrderUseCase, InitOrderUseCase initOrderUseCase,
      CountDownUseCase countDownUseCase, OrderDirection direction,
      GetCurrentLocationUseCase getCurrentLocationUseCase) {
    return new OrderAcceptViewModelImpl(acceptOrderUseCase, pushConfirmUseCase, missOrderUseCase, getOrderUseCase, initOrderUseCase, countDownUseCase, direction, getCurrentLocationUseCase);
  }
}
