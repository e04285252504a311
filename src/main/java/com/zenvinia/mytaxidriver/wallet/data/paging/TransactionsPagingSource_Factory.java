/*
 * Builds TransactionsPagingSource instances for Dagger by pulling a WalletRepository from the
 * stored provider and handing it to the constructor.
 */
package com.zenvinia.mytaxidriver.wallet.data.paging;

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionsPagingSource_Factory implements Factory<TransactionsPagingSource> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public TransactionsPagingSource_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  // Each call makes a new paging source rather than reusing one, and asks the provider for the
  // repository every time.
  @Override
  public TransactionsPagingSource get() {
    return newInstance(walletRepositoryProvider.get());
  }

  public static TransactionsPagingSource_Factory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new TransactionsPagingSource_Factory(walletRepositoryProvider);
  }

  // Static path that bypasses the provider when a caller already holds a repository.
  public static TransactionsPagingSource newInstance(WalletRepository walletRepository) {
    return new TransactionsPagingSource(walletRepository);
  }
}
