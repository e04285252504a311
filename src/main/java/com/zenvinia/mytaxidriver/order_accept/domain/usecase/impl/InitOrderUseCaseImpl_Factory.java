/*
 * Builds InitOrderUseCaseImpl from four inputs: the save-order, miss-order and count-down use
 * cases plus an Android Context. All four are stored as unresolved providers and read in get().
 * Each get() call produces a new InitOrderUseCaseImpl through newInstance, which only forwards its
 * arguments to the constructor.
 */
package com.zenvinia.mytaxidriver.order_accept.domain.usecase.impl;

import android.content.Context;

import com.zenvinia.mytaxidriver.order.domain.usecase.SaveOrderUseCase;
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.CountDownUseCase;
import com.zenvinia.mytaxidriver.order_accept.domain.usecase.MissOrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitOrderUseCaseImpl_Factory implements Factory<InitOrderUseCaseImpl> {
  private final Provider<SaveOrderUseCase> saveOrderUseCaseProvider;

  private final Provider<MissOrderUseCase> missOrderUseCaseProvider;

  private final Provider<CountDownUseCase> countDownUseCaseProvider;

  /**
   * The Context is held as a provider like the rest, so the factory keeps no Context object
   * between calls. Which Context arrives is up to its binding.
   */
  private final Provider<Context> contextProvider;

  public InitOrderUseCaseImpl_Factory(Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<MissOrderUseCase> missOrderUseCaseProvider,
      Provider<CountDownUseCase> countDownUseCaseProvider, Provider<Context> contextProvider) {
    this.saveOrderUseCaseProvider = saveOrderUseCaseProvider;
    this.missOrderUseCaseProvider = missOrderUseCaseProvider;
    this.countDownUseCaseProvider = countDownUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InitOrderUseCaseImpl get() {
    // Context is the last argument both here and in the constructor. All four values are fetched
    // fresh on every call.
    return newInstance(saveOrderUseCaseProvider.get(), missOrderUseCaseProvider.get(), countDownUseCaseProvider.get(), contextProvider.get());
  }

  public static InitOrderUseCaseImpl_Factory create(
      Provider<SaveOrderUseCase> saveOrderUseCaseProvider,
      Provider<MissOrderUseCase> missOrderUseCaseProvider,
      Provider<CountDownUseCase> countDownUseCaseProvider, Provider<Context> contextProvider) {
    return new InitOrderUseCaseImpl_Factory(saveOrderUseCaseProvider, missOrderUseCaseProvider, countDownUseCaseProvider, contextProvider);
  }

  public static InitOrderUseCaseImpl newInstance(SaveOrderUseCase saveOrderUseCase,
      MissOrderUseCase missOrderUseCase, CountDownUseCase countDownUseCase, Context context) {
    return new InitOrderUseCaseImpl(saveOrderUseCase, missOrderUseCase, countDownUseCase, context);
  }
}
