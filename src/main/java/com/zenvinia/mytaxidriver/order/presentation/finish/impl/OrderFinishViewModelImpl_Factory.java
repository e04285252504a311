/*
 * Assembles an OrderFinishViewModelImpl from six dependencies held behind Providers. create()
 * stores the providers in a new factory. get() resolves each one and passes the results to
 * newInstance, which calls the view model constructor in that same argument order. Every get()
 * yields a new view model; nothing is cached.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish.impl;

import com.zenvinia.mytaxidriver.main.domain.usecase.ChangeJobStatusUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.CalculateOrderFinishPriceUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.FinishOrderUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.RateOrderUseCase;
import com.zenvinia.mytaxidriver.order.presentation.util.direction.OrderDirection;
import com.zenvinia.mytaxidriver.track.domain.usecase.GetCurrentLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFinishViewModelImpl_Factory implements Factory<OrderFinishViewModelImpl> {
  /**
   * Providers are stored without null checks, so a null one surfaces as a NullPointerException
   * only when get() runs.
   */
  private final Provider<CalculateOrderFinishPriceUseCase> calculateOrderFinishPriceUseCaseProvider;

  private final Provider<RateOrderUseCase> rateOrderUseCaseProvider;

  private final Provider<FinishOrderUseCase> finishOrderUseCaseProvider;

  /**
   * Supplies the OrderDirection argument, which is passed fourth to the constructor, after the
   * finish-order use case.
   */
  private final Provider<OrderDirection> directionProvider;

  private final Provider<ChangeJobStatusUseCase> changeJobStatusUseCaseProvider;

  private final Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider;

  /**
   * Each provider has a distinct generic type, so a swapped pair here or in create fails to
   * compile instead of miswiring dependencies.
   */
  public OrderFinishViewModelImpl_Factory(
      Provider<CalculateOrderFinishPriceUseCase> calculateOrderFinishPriceUseCaseProvider,
      Provider<RateOrderUseCase> rateOrderUseCaseProvider,
      Provider<FinishOrderUseCase> finishOrderUseCaseProvider,
      Provider<OrderDirection> directionProvider,
      Provider<ChangeJobStatusUseCase> changeJobStatusUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider) {
    this.calculateOrderFinishPriceUseCaseProvider = calculateOrderFinishPriceUseCaseProvider;
    this.rateOrderUseCaseProvider = rateOrderUseCaseProvider;
    this.finishOrderUseCaseProvider = finishOrderUseCaseProvider;
    this.directionProvider = directionProvider;
    this.changeJobStatusUseCaseProvider = changeJobStatusUseCaseProvider;
    this.getCurrentLocationUseCaseProvider = getCurrentLocationUseCaseProvider;
  }

  @Override
  public OrderFinishViewModelImpl get() {
    // Arguments evaluate left to right, so the price use case is resolved first and the
    // current-location use case last. If any provider throws, no view model is built.
    return newInstance(calculateOrderFinishPriceUseCaseProvider.get(), rateOrderUseCaseProvider.get(), finishOrderUseCaseProvider.get(), directionProvider.get(), changeJobStatusUseCaseProvider.get(), getCurrentLocationUseCaseProvider.get());
  }

  /**
   * Returns a fresh factory on each call.
   */
  public static OrderFinishViewModelImpl_Factory create(
      Provider<CalculateOrderFinishPriceUseCase> calculateOrderFinishPriceUseCaseProvider,
      Provider<RateOrderUseCase> rateOrderUseCaseProvider,
      Provider<FinishOrderUseCase> finishOrderUseCaseProvider,
      Provider<OrderDirection> directionProvider,
      Provider<ChangeJobStatusUseCase> changeJobStatusUseCaseProvider,
      Provider<GetCurrentLocationUseCase> getCurrentLocationUseCaseProvider) {
    return new OrderFinishViewModelImpl_Factory(calculateOrderFinishPriceUseCaseProvider, rateOrderUseCaseProvider, finishOrderUseCaseProvider, directionProvider, changeJobStatusUseCaseProvider, getCurrentLocationUseCaseProvider);
  }

  /**
   * Usable on its own when the six dependencies are already available. get() is this call plus the
   * provider lookups.
   */
  public static OrderFinishViewModelImpl newInstance(
      CalculateOrderFinishPriceUseCase calculateOrderFinishPriceUseCase,
      RateOrderUseCase rateOrderUseCase, FinishOrderUseCase finishOrderUseCase,
      OrderDirection direction, ChangeJobStatusUseCase changeJobStatusUseCase,
      GetCurrentLocationUseCase getCurrentLocationUseCase) {
    return new OrderFinishViewModelImpl(calculateOrderFinishPriceUseCase, rateOrderUseCase, finishOrderUseCase, direction, changeJobStatusUseCase, getCurrentLocationUseCase);
  }
}
