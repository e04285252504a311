/*
 * Builds PayMeUseCaseImpl for Dagger by combining a PayMeRepository and an UpdateOrderUseCase,
 * each fetched from its own Provider when get() runs. The static newInstance lets callers build
 * the use case directly from dependencies they already hold, bypassing the providers.
 */
package com.zenvinia.mytaxidriver.payme.domain.usecase;

import com.zenvinia.mytaxidriver.order.domain.usecase.UpdateOrderUseCase;
import com.zenvinia.mytaxidriver.payme.domain.repository.PayMeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayMeUseCaseImpl_Factory implements Factory<PayMeUseCaseImpl> {
  private final Provider<PayMeRepository> payMeRepositoryProvider;

  private final Provider<UpdateOrderUseCase> updateOrderUseCaseProvider;

  public PayMeUseCaseImpl_Factory(Provider<PayMeRepository> payMeRepositoryProvider,
      Provider<UpdateOrderUseCase> updateOrderUseCaseProvider) {
    this.payMeRepositoryProvider = payMeRepositoryProvider;
    this.updateOrderUseCaseProvider = updateOrderUseCaseProvider;
  }

  @Override
  public PayMeUseCaseImpl get() {
    // Both providers are resolved on every call, so each get() yields a new use case wired to
    // whatever instances those providers return.
    return newInstance(payMeRepositoryProvider.get(), updateOrderUseCaseProvider.get());
  }

  public static PayMeUseCaseImpl_Factory create(
      Provider<PayMeRepository> payMeRepositoryProvider,
      Provider<UpdateOrderUseCase> updateOrderUseCaseProvider) {
    return new PayMeUseCaseImpl_Factory(payMeRepositoryProvider, updateOrderUseCaseProvider);
  }

  public static PayMeUseCaseImpl newInstance(PayMeRepository payMeRepository,
      UpdateOrderUseCase updateOrderUseCase) {
    return new PayMeUseCaseImpl(payMeRepository, updateOrderUseCase);
  }
}
