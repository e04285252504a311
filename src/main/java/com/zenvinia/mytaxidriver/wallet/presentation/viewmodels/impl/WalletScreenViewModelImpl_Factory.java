/*
 * Supplies WalletScreenViewModelImpl to Dagger from six providers: the use cases for driver cards,
 * card deletion, balance, transactions and payment-app fallbacks, plus the WalletDirection. The
 * constructor stores the providers without touching them. get() resolves each provider once and
 * passes the values to newInstance(), which alone calls the view model's constructor, and create()
 * builds the factory from the same six providers. Every method keeps one parameter order, matching
 * the constructor of WalletScreenViewModelImpl, so adding or removing a dependency means editing
 * the fields, constructor, get(), create() and newInstance() together.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.wallet.domain.use_case.DeleteCardUseCase;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverBalanceUseCase;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverCardsUseCase;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetPaymentAppFallbacks;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetTransactionsUseCase;
import com.zenvinia.mytaxidriver.wallet.presentation.direction.WalletDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletScreenViewModelImpl_Factory implements Factory<WalletScreenViewModelImpl> {
  private final Provider<GetDriverCardsUseCase> getDriverCardsUseCaseProvider;

  private final Provider<DeleteCardUseCase> deleteCardUseCaseProvider;

  private final Provider<GetDriverBalanceUseCase> getDriverBalanceUseCaseProvider;

  private final Provider<GetTransactionsUseCase> getTransactionsUseCaseProvider;

  private final Provider<GetPaymentAppFallbacks> getPaymentAppFallbacksProvider;

  private final Provider<WalletDirection> walletDirectionProvider;

  public WalletScreenViewModelImpl_Factory(
      Provider<GetDriverCardsUseCase> getDriverCardsUseCaseProvider,
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<GetDriverBalanceUseCase> getDriverBalanceUseCaseProvider,
      Provider<GetTransactionsUseCase> getTransactionsUseCaseProvider,
      Provider<GetPaymentAppFallbacks> getPaymentAppFallbacksProvider,
      Provider<WalletDirection> walletDirectionProvider) {
    // These are plain assignments, so a null provider is not rejected here and would surface as a
    // NullPointerException on the first get().
    this.getDriverCardsUseCaseProvider = getDriverCardsUseCaseProvider;
    this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
    this.getDriverBalanceUseCaseProvider = getDriverBalanceUseCaseProvider;
    this.getTransactionsUseCaseProvider = getTransactionsUseCaseProvider;
    this.getPaymentAppFallbacksProvider = getPaymentAppFallbacksProvider;
    this.walletDirectionProvider = walletDirectionProvider;
  }

  @Override
  public WalletScreenViewModelImpl get() {
    // Providers resolve in constructor order, cards first and direction last. Each call builds a
    // new WalletScreenViewModelImpl, and the factory holds no reference to earlier results.
    return newInstance(getDriverCardsUseCaseProvider.get(), deleteCardUseCaseProvider.get(), getDriverBalanceUseCaseProvider.get(), getTransactionsUseCaseProvider.get(), getPaymentAppFallbacksProvider.get(), walletDirectionProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is shared between factories made this way.
   */
  public static WalletScreenViewModelImpl_Factory create(
      Provider<GetDriverCardsUseCase> getDriverCardsUseCaseProvider,
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<GetDriverBalanceUseCase> getDriverBalanceUseCaseProvider,
      Provider<GetTransactionsUseCase> getTransactionsUseCaseProvider,
      Provider<GetPaymentAppFallbacks> getPaymentAppFallbacksProvider,
      Provider<WalletDirection> walletDirectionProvider) {
    return new WalletScreenViewModelImpl_Factory(getDriverCardsUseCaseProvider, deleteCardUseCaseProvider, getDriverBalanceUseCaseProvider, getTransactionsUseCaseProvider, getPaymentAppFallbacksProvider, walletDirectionProvider);
  }

  /**
   * Takes already resolved dependencies and forwards them unchanged, bypassing the providers.
   */
  public static WalletScreenViewModelImpl newInstance(
      GetDriverCardsUseCase getDriverCardsUseCase, DeleteCardUseCase deleteCardUseCase,
      GetDriverBalanceUseCase getDriverBalanceUseCase,
      GetTransactionsUseCase getTransactionsUseCase,
      GetPaymentAppFallbacks getPaymentAppFallbacks, WalletDirection walletDirection) {
    return new WalletScreenViewModelImpl(getDriverCardsUseCase, deleteCardUseCase, getDriverBalanceUseCase, getTransactionsUseCase, getPaymentAppFallbacks, walletDirection);
  }
}
