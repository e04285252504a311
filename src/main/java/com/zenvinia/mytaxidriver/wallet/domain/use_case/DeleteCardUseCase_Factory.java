/*
 * Builds DeleteCardUseCase instances for Dagger by resolving a WalletRepository from the stored
 * provider and passing it to the constructor.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteCardUseCase_Factory implements Factory<DeleteCardUseCase> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public DeleteCardUseCase_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public DeleteCardUseCase get() {
    // No caching happens here: each call makes a new use case around whatever repository the
    // provider returns.
    return newInstance(walletRepositoryProvider.get());
  }

  public static DeleteCardUseCase_Factory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new DeleteCardUseCase_Factory(walletRepositoryProvider);
  }

  // Takes the repository directly, so callers can bypass the provider.
  public static DeleteCardUseCase newInstance(WalletRepository walletRepository) {
    return new DeleteCardUseCase(walletRepository);
  }
}
