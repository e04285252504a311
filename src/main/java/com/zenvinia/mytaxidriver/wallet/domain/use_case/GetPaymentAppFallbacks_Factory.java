/*
 * Supplies GetPaymentAppFallbacks instances to Dagger, each wrapping a WalletRepository drawn from
 * the stored provider.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPaymentAppFallbacks_Factory implements Factory<GetPaymentAppFallbacks> {
  // Kept as a provider so the repository is obtained only when get() is called.
  private final Provider<WalletRepository> walletRepositoryProvider;

  public GetPaymentAppFallbacks_Factory(Provider<WalletRepository> walletRepositoryProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
  }

  @Override
  public GetPaymentAppFallbacks get() {
    // Returns a new instance on every call.
    return newInstance(walletRepositoryProvider.get());
  }

  public static GetPaymentAppFallbacks_Factory create(
      Provider<WalletRepository> walletRepositoryProvider) {
    return new GetPaymentAppFallbacks_Factory(walletRepositoryProvider);
  }

  // Static construction path for callers that already have the repository.
  public static GetPaymentAppFallbacks newInstance(WalletRepository walletRepository) {
    return new GetPaymentAppFallbacks(walletRepository);
  }
}
