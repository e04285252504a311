/*
 * Creates CreatePaymeCardUseCase objects for Dagger. Unlike the wallet card factories, it depends
 * on PaymeRepository rather than WalletRepository.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.PaymeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreatePaymeCardUseCase_Factory implements Factory<CreatePaymeCardUseCase> {
  private final Provider<PaymeRepository> paymeRepositoryProvider;

  public CreatePaymeCardUseCase_Factory(Provider<PaymeRepository> paymeRepositoryProvider) {
    this.paymeRepositoryProvider = paymeRepositoryProvider;
  }

  @Override
  public CreatePaymeCardUseCase get() {
    // Resolves the PaymeRepository per call and returns a new use case each time.
    return newInstance(paymeRepositoryProvider.get());
  }

  public static CreatePaymeCardUseCase_Factory create(
      Provider<PaymeRepository> paymeRepositoryProvider) {
    return new CreatePaymeCardUseCase_Factory(paymeRepositoryProvider);
  }

  // Static path used when a PaymeRepository is already at hand, skipping the provider.
  public static CreatePaymeCardUseCase newInstance(PaymeRepository paymeRepository) {
    return new CreatePaymeCardUseCase(paymeRepository);
  }
}
