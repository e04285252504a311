/*
 * Builds AddCardUseCase objects for Dagger, handing each one a WalletRepository taken from the
 * provider stored at construction.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCardUseCase_Factory implements Factory<AddCardUseCase> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public AddCardUseCase_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public AddCardUseCase get() {
    // The repository provider is asked on every call, and a new use case is made each time.
    return newInstance(walletRepositoryProvider.get());
  }

  public static AddCardUseCase_Factory create(Provider<WalletRepository> walletRepositoryProvider) {
    return new AddCardUseCase_Factory(walletRepositoryProvider);
  }

  // Direct construction path for code that already holds a repository.
  public static AddCardUseCase newInstance(WalletRepository walletRepository) {
    return new AddCardUseCase(walletRepository);
  }
}
