/*
 * Produces GetDriverBalanceUseCase objects for Dagger, each built around a WalletRepository
 * fetched from the provider given at construction.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDriverBalanceUseCase_Factory implements Factory<GetDriverBalanceUseCase> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public GetDriverBalanceUseCase_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public GetDriverBalanceUseCase get() {
    // Asks the provider afresh on each call, so the repository each use case gets follows the
    // provider's scope.
    return newInstance(walletRepositoryProvider.get());
  }

  public static GetDriverBalanceUseCase_Factory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new GetDriverBalanceUseCase_Factory(walletRepositoryProvider);
  }

  // Static builder for callers that already hold a repository.
  public static GetDriverBalanceUseCase newInstance(WalletRepository walletRepository) {
    return new GetDriverBalanceUseCase(walletRepository);
  }
}
