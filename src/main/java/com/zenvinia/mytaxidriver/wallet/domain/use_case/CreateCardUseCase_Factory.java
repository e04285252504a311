/*
 * Creates CreateCardUseCase instances for Dagger from a WalletRepository provider kept by the
 * factory.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateCardUseCase_Factory implements Factory<CreateCardUseCase> {
  // Held unresolved until get() runs, so building the factory does not build the repository.
  private final Provider<WalletRepository> walletRepositoryProvider;

  public CreateCardUseCase_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public CreateCardUseCase get() {
    // Each call yields a new use case wrapping the repository the provider returns at that moment.
    return newInstance(walletRepositoryProvider.get());
  }

  public static CreateCardUseCase_Factory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new CreateCardUseCase_Factory(walletRepositoryProvider);
  }

  public static CreateCardUseCase newInstance(WalletRepository walletRepository) {
    return new CreateCardUseCase(walletRepository);
  }
}
