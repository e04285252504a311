/*
 * Supplies MoneyTransferViewModelImpl to Dagger from three providers: the WalletDirection,
 * MoneyTransferUseCase and MoneyTransferConfirmUseCase. The constructor only stores them; get()
 * resolves each one and passes the results to newInstance(), which calls the view model's
 * constructor. create() is the static way to build the factory. The argument order, with the
 * direction first, is the same in every method and follows the view model's constructor.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.wallet.domain.use_case.MoneyTransferConfirmUseCase;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.MoneyTransferUseCase;
import com.zenvinia.mytaxidriver.wallet.presentation.direction.WalletDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyTransferViewModelImpl_Factory implements Factory<MoneyTransferViewModelImpl> {
  private final Provider<WalletDirection> walletDirectionProvider;

  private final Provider<MoneyTransferUseCase> moneyTransferUseCaseProvider;

  private final Provider<MoneyTransferConfirmUseCase> moneyTransferConfirmUseCaseProvider;

  public MoneyTransferViewModelImpl_Factory(Provider<WalletDirection> walletDirectionProvider,
      Provider<MoneyTransferUseCase> moneyTransferUseCaseProvider,
      Provider<MoneyTransferConfirmUseCase> moneyTransferConfirmUseCaseProvider) {
    this.walletDirectionProvider = walletDirectionProvider;
    this.moneyTransferUseCaseProvider = moneyTransferUseCaseProvider;
    this.moneyTransferConfirmUseCaseProvider = moneyTransferConfirmUseCaseProvider;
  }

  @Override
  public MoneyTransferViewModelImpl get() {
    // Nothing is cached: every call resolves all three providers again and returns a new view
    // model.
    return newInstance(walletDirectionProvider.get(), moneyTransferUseCaseProvider.get(), moneyTransferConfirmUseCaseProvider.get());
  }

  public static MoneyTransferViewModelImpl_Factory create(
      Provider<WalletDirection> walletDirectionProvider,
      Provider<MoneyTransferUseCase> moneyTransferUseCaseProvider,
      Provider<MoneyTransferConfirmUseCase> moneyTransferConfirmUseCaseProvider) {
    return new MoneyTransferViewModelImpl_Factory(walletDirectionProvider, moneyTransferUseCaseProvider, moneyTransferConfirmUseCaseProvider);
  }

  /**
   * Skips the providers and forwards ready dependencies directly to the constructor.
   */
  public static MoneyTransferViewModelImpl newInstance(WalletDirection walletDirection,
      MoneyTransferUseCase moneyTransferUseCase,
      MoneyTransferConfirmUseCase moneyTransferConfirmUseCase) {
    return new MoneyTransferViewModelImpl(walletDirection, moneyTransferUseCase, moneyTransferConfirmUseCase);
  }
}
