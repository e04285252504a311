/*
 * Assembles AcceptOrderUseCaseImpl from five collaborators: the order-accept repository, the
 * settings use cases, the save-order use case, the mode-tracking use cases and the active-order
 * use case. Each is kept as a provider and resolved only inside get(), so lookups happen per call
 * rather than when the factory is built. get() forwards the resolved values to newInstance in the
 * positional order the constructor expects. create is a static shortcut for the constructor.
 */
package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl;

import com.zenvinia.mytaxidriver.core.domain.usecase.SettingUseCases;
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase;
import com.zenvinia.mytaxidriver.order_accept.domain.repository.OrderAcceptRepository;
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.ActiveOrderUseCase;
import com.zenvinia.mytaxidriver.track.domain.usecase.ModeTrackingUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptOrderUseCaseImpl_Factory implements Factory<AcceptOrderUseCaseImpl> {
  private final Provider<OrderAcceptRepository> orderAcceptRepositoryProvider;

  private final Provider<SettingUseCases> settingUseCasesProvider;

  private final Provider<SaveOrderUseCase> saveOrderUseCaseProvider;

  private final Provider<ModeTrackingUseCases> modeTrackingUseCaseProvider;

  private final Provider<ActiveOrderUseCase> activeOrderUseCaseProvider;

  public AcceptOrderUseCaseImpl_Factory(
      Provider<OrderAcceptRepository> orderAcceptRepositoryProvider,
      Provider<SettingUseCases> settingUseCasesProvider,
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<ModeTrackingUseCases> modeTrackingUseCaseProvider,
      Provider<ActiveOrderUseCase> activeOrderUseCaseProvider) {
    this.orderAcceptRepositoryProvider = orderAcceptRepositoryProvider;
    this.settingUseCasesProvider = settingUseCasesProvider;
    this.saveOrderUseCaseProvider = saveOrderUseCaseProvider;
    this.modeTrackingUseCaseProvider = modeTrackingUseCaseProvider;
    this.activeOrderUseCaseProvider = activeOrderUseCaseProvider;
  }

  @Override
  public AcceptOrderUseCaseImpl get() {
    // All five providers are read before the constructor runs, in argument order: repository,
    // settings, save-order, mode-tracking, then active-order. If any provider throws, no
    // AcceptOrderUseCaseImpl is created.
    return newInstance(orderAcceptRepositoryProvider.get(), settingUseCasesProvider.get(), saveOrderUseCaseProvider.get(), modeTrackingUseCaseProvider.get(), activeOrderUseCaseProvider.get());
  }

  public static AcceptOrderUseCaseImpl_Factory create(
      Provider<OrderAcceptRepository> orderAcceptRepositoryProvider,
      Provider<SettingUseCases> settingUseCasesProvider,
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<ModeTrackingUseCases> modeTrackingUseCaseProvider,
      Provider<ActiveOrderUseCase> activeOrderUseCaseProvider) {
    return new AcceptOrderUseCaseImpl_Factory(orderAcceptRepositoryProvider, settingUseCasesProvider, saveOrderUseCaseProvider, modeTrackingUseCaseProvider, activeOrderUseCaseProvider);
  }

  /**
   * Takes ready-made collaborators, so callers that already hold them can skip providers. It does
   * nothing beyond calling the constructor.
   */
  public static AcceptOrderUseCaseImpl newInstance(OrderAcceptRepository orderAcceptRepository,
      SettingUseCases settingUseCases, SaveOrderUseCase saveOrderUseCase,
      ModeTrackingUseCases modeTrackingUseCase, ActiveOrderUseCase activeOrderUseCase) {
    return new AcceptOrderUseCaseImpl(orderAcceptRepository, settingUseCases, saveOrderUseCase, modeTrackingUseCase, activeOrderUseCase);
  }
}
