/*
 * Creates MissOrderUseCaseImpl from the order-accept repository, the save-order use case and a
 * ChangeJobStatusUseCase from the main feature's domain package. It keeps three providers and
 * resolves them only in get(), then passes them to newInstance, which does nothing but call the
 * constructor. The same OrderAcceptRepository type also feeds the accept, active-order and
 * push-confirm factories in this package.
 */
package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl;

import com.zenvinia.mytaxidriver.main.domain.usecase.ChangeJobStatusUseCase;
import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase;
import com.zenvinia.mytaxidriver.order_accept.domain.repository.OrderAcceptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissOrderUseCaseImpl_Factory implements Factory<MissOrderUseCaseImpl> {
  private final Provider<OrderAcceptRepository> orderAcceptRepositoryProvider;

  private final Provider<SaveOrderUseCase> saveOrderUseCaseProvider;

  private final Provider<ChangeJobStatusUseCase> jobStatusUseCaseProvider;

  public MissOrderUseCaseImpl_Factory(Provider<OrderAcceptRepository> orderAcceptRepositoryProvider,
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<ChangeJobStatusUseCase> jobStatusUseCaseProvider) {
    this.orderAcceptRepositoryProvider = orderAcceptRepositoryProvider;
    this.saveOrderUseCaseProvider = saveOrderUseCaseProvider;
    this.jobStatusUseCaseProvider = jobStatusUseCaseProvider;
  }

  @Override
  public MissOrderUseCaseImpl get() {
    // Providers are read in declaration order: repository, save-order, then job-status. This
    // matches the constructor's parameter order exactly.
    return newInstance(orderAcceptRepositoryProvider.get(), saveOrderUseCaseProvider.get(), jobStatusUseCaseProvider.get());
  }

  public static MissOrderUseCaseImpl_Factory create(
      Provider<OrderAcceptRepository> orderAcceptRepositoryProvider,
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<ChangeJobStatusUseCase> jobStatusUseCaseProvider) {
    return new MissOrderUseCaseImpl_Factory(orderAcceptRepositoryProvider, saveOrderUseCaseProvider, jobStatusUseCaseProvider);
  }

  public static MissOrderUseCaseImpl newInstance(OrderAcceptRepository orderAcceptRepository,
      SaveOrderUseCase saveOrderUseCase, ChangeJobStatusUseCase jobStatusUseCase) {
    return new MissOrderUseCaseImpl(orderAcceptRepository, saveOrderUseCase, jobStatusUseCase);
  }
}
