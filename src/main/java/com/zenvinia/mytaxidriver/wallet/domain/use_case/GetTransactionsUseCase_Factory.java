/*
 * Creates GetTransactionsUseCase objects for Dagger from a WalletRepository provider, in the same
 * way TransactionsPagingSource_Factory builds the paging source from that repository type.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTransactionsUseCase_Factory implements Factory<GetTransactionsUseCase> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public GetTransactionsUseCase_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public GetTransactionsUseCase get() {
    // Resolves the provider and builds a new use case on each call, so nothing is reused between
    // calls.
    return newInstance(walletRepositoryProvider.get());
  }

  public static GetTransactionsUseCase_Factory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new GetTransactionsUseCase_Factory(walletRepositoryProvider);
  }

  // Bypasses the provider for direct construction.
  public static GetTransactionsUseCase newInstance(WalletRepository walletRepository) {
    return new GetTransactionsUseCase(walletRepository);
  }
}
