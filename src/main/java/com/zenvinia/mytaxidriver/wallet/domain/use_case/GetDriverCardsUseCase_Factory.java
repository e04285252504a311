/*
 * Builds GetDriverCardsUseCase by calling its constructor with a WalletRepository.
 * UseCaseModule_ProvideGetDriverCardUseCaseFactory supplies the same type through the module
 * method instead.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetDriverCardsUseCase_Factory implements Factory<GetDriverCardsUseCase> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public GetDriverCardsUseCase_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public GetDriverCardsUseCase get() {
    // Creates a new use case per call after resolving the repository provider.
    return newInstance(walletRepositoryProvider.get());
  }

  public static GetDriverCardsUseCase_Factory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new GetDriverCardsUseCase_Factory(walletRepositoryProvider);
  }

  // Constructs the use case directly, without the null check that the module-based factory
  // applies.
  public static GetDriverCardsUseCase newInstance(WalletRepository walletRepository) {
    return new GetDriverCardsUseCase(walletRepository);
  }
}
