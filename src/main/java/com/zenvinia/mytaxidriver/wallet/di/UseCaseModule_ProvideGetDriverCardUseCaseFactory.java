/*
 * Supplies GetDriverCardsUseCase through the UseCaseModule singleton's provider method rather than
 * the use case's constructor. get() fetches a WalletRepository, passes it to the module and
 * rejects a null result.
 */
package com.zenvinia.mytaxidriver.wallet.di;

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository;
import com.zenvinia.mytaxidriver.wallet.domain.use_case.GetDriverCardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideGetDriverCardUseCaseFactory implements Factory<GetDriverCardsUseCase> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  public UseCaseModule_ProvideGetDriverCardUseCaseFactory(
      Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public GetDriverCardsUseCase get() {
    return provideGetDriverCardUseCase(walletRepositoryProvider.get());
  }

  // Static creator for the binding graph. The provider is stored, not resolved, until get() is
  // called.
  public static UseCaseModule_ProvideGetDriverCardUseCaseFactory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new UseCaseModule_ProvideGetDriverCardUseCaseFactory(walletRepositoryProvider);
  }

  public static GetDriverCardsUseCase provideGetDriverCardUseCase(
      WalletRepository walletRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null use case never
    // reaches the injection site.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetDriverCardUseCase(walletRepository));
  }
}
