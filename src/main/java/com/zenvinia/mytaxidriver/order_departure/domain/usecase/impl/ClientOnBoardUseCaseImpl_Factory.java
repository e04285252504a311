/*
 * Creates ClientOnBoardUseCaseImpl for Dagger from four providers: the order departure repository,
 * the order-saving use case, the setting-saving use case and the location use case. get() resolves
 * each provider once per call, in declaration order, and passes the values to newInstance.
 * newInstance is the single place that calls the use case constructor.
 */
package com.zenvinia.mytaxidriver.order_departure.domain.usecase.impl;

import com.zenvinia.mytaxidriver.core.domain.usecase.SaveSettingUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase;
import com.zenvinia.mytaxidriver.order_departure.domain.repository.OrderDepartureRepository;
import com.zenvinia.mytaxidriver.track.domain.usecase.GetLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientOnBoardUseCaseImpl_Factory implements Factory<ClientOnBoardUseCaseImpl> {
  private final Provider<OrderDepartureRepository> orderDepartureRepositoryProvider;

  private final Provider<SaveOrderUseCase> saveOrderUseCaseProvider;

  /**
   * Although the field is named settingUseCaseProvider, it supplies a SaveSettingUseCase. It is
   * used under that name in get(), create() and newInstance.
   */
  private final Provider<SaveSettingUseCase> settingUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  public ClientOnBoardUseCaseImpl_Factory(
      Provider<OrderDepartureRepository> orderDepartureRepositoryProvider,
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<SaveSettingUseCase> settingUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    this.orderDepartureRepositoryProvider = orderDepartureRepositoryProvider;
    this.saveOrderUseCaseProvider = saveOrderUseCaseProvider;
    this.settingUseCaseProvider = settingUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
  }

  @Override
  public ClientOnBoardUseCaseImpl get() {
    // The providers are called left to right on each get(). If one of them throws, no
    // ClientOnBoardUseCaseImpl is built and the exception propagates to the caller.
    return newInstance(orderDepartureRepositoryProvider.get(), saveOrderUseCaseProvider.get(), settingUseCaseProvider.get(), getLocationUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the constructor. It does nothing beyond storing the four
   * providers, so no dependency is resolved until get() is called.
   */
  public static ClientOnBoardUseCaseImpl_Factory create(
      Provider<OrderDepartureRepository> orderDepartureRepositoryProvider,
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<SaveSettingUseCase> settingUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider) {
    return new ClientOnBoardUseCaseImpl_Factory(orderDepartureRepositoryProvider, saveOrderUseCaseProvider, settingUseCaseProvider, getLocationUseCaseProvider);
  }

  /**
   * The parameter order here must match both get() and the ClientOnBoardUseCaseImpl constructor.
   * Swapping two parameters of different types would fail to compile, but the order still has to
   * be kept in step when a dependency is added.
   */
  public static ClientOnBoardUseCaseImpl newInstance(
      OrderDepartureRepository orderDepartureRepository, SaveOrderUseCase saveOrderUseCase,
      SaveSettingUseCase settingUseCase, GetLocationUseCase getLocationUseCase) {
    return new ClientOnBoardUseCaseImpl(orderDepartureRepository, saveOrderUseCase, settingUseCase, getLocationUseCase);
  }
}
