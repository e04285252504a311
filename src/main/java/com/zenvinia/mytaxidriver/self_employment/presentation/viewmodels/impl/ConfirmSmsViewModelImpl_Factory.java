/*
 * Builds ConfirmSmsViewModelImpl objects for Dagger from four dependencies: a use case that
 * confirms the SMS, one that sends it, one that sets self-employment, and the self-employment
 * navigation direction. The constructor and create only store the four Provider handles and
 * resolve nothing. Each get call asks every provider for a value and passes the four results to
 * newInstance, which runs the view model constructor. newInstance can also be called on its own
 * with objects that are already resolved, bypassing the providers.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.self_employment.domain.usecase.ConfirmSmsUseCase;
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.SendSmsUseCase;
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.SetSelfEmploymentUseCase;
import com.zenvinia.mytaxidriver.self_employment.presentation.direction.SelfEmploymentDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmSmsViewModelImpl_Factory implements Factory<ConfirmSmsViewModelImpl> {
  /**
   * Each field keeps a Provider rather than a value, so every get call receives whatever the graph
   * supplies at that moment, whether fresh or scoped.
   */
  private final Provider<ConfirmSmsUseCase> confirmSmsUseCaseProvider;

  private final Provider<SendSmsUseCase> sendSmsUseCaseProvider;

  private final Provider<SetSelfEmploymentUseCase> setSelfEmploymentUseCaseProvider;

  private final Provider<SelfEmploymentDirection> selfEmploymentDirectionProvider;

  public ConfirmSmsViewModelImpl_Factory(Provider<ConfirmSmsUseCase> confirmSmsUseCaseProvider,
      Provider<SendSmsUseCase> sendSmsUseCaseProvider,
      Provider<SetSelfEmploymentUseCase> setSelfEmploymentUseCaseProvider,
      Provider<SelfEmploymentDirection> selfEmploymentDirectionProvider) {
    this.confirmSmsUseCaseProvider = confirmSmsUseCaseProvider;
    this.sendSmsUseCaseProvider = sendSmsUseCaseProvider;
    this.setSelfEmploymentUseCaseProvider = setSelfEmploymentUseCaseProvider;
    this.selfEmploymentDirectionProvider = selfEmploymentDirectionProvider;
  }

  @Override
  public ConfirmSmsViewModelImpl get() {
    // The providers are called in constructor parameter order: confirm, send, set, direction. If
    // any provider throws, the build stops before a view model exists.
    return newInstance(confirmSmsUseCaseProvider.get(), sendSmsUseCaseProvider.get(), setSelfEmploymentUseCaseProvider.get(), selfEmploymentDirectionProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new factory on every call instead of a
   * shared one.
   */
  public static ConfirmSmsViewModelImpl_Factory create(Provider<ConfirmSmsUseCase> confirmSmsUseCaseProvider,
      Provider<SendSmsUseCase> sendSmsUseCaseProvider,
      Provider<SetSelfEmploymentUseCase> setSelfEmploymentUseCaseProvider,
      Provider<SelfEmploymentDirection> selfEmploymentDirectionProvider) {
    return new ConfirmSmsViewModelImpl_Factory(confirmSmsUseCaseProvider, sendSmsUseCaseProvider, setSelfEmploymentUseCaseProvider, selfEmploymentDirectionProvider);
  }

  /**
   * The values pass straight into the view model constructor, so this parameter order has to stay
   * in step with that constructor.
   */
  public static ConfirmSmsViewModelImpl newInstance(ConfirmSmsUseCase confirmSmsUseCase,
      SendSmsUseCase sendSmsUseCase, SetSelfEmploymentUseCase setSelfEmploymentUseCase,
      SelfEmploymentDirection selfEmploymentDirection) {
    return new ConfirmSmsViewModelImpl(confirmSmsUseCase, sendSmsUseCase, setSelfEmploymentUseCase, selfEmploymentDirection);
  }
}
