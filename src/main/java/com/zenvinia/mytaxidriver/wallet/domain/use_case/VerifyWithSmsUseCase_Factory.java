/*
 * Supplies VerifyWithSmsUseCase to Dagger, built from a PaymeRepository taken from the stored
 * provider. GetVerifySmsUseCase_Factory draws on the same repository type.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.PaymeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyWithSmsUseCase_Factory implements Factory<VerifyWithSmsUseCase> {
  private final Provider<PaymeRepository> paymeRepositoryProvider;

  public VerifyWithSmsUseCase_Factory(Provider<PaymeRepository> paymeRepositoryProvider) {
    this.paymeRepositoryProvider = paymeRepositoryProvider;
  }

  @Override
  public VerifyWithSmsUseCase get() {
    // Resolves the provider and constructs a new use case on each call.
    return newInstance(paymeRepositoryProvider.get());
  }

  public static VerifyWithSmsUseCase_Factory create(
      Provider<PaymeRepository> paymeRepositoryProvider) {
    return new VerifyWithSmsUseCase_Factory(paymeRepositoryProvider);
  }

  // Direct constructor path for a ready PaymeRepository.
  public static VerifyWithSmsUseCase newInstance(PaymeRepository paymeRepository) {
    return new VerifyWithSmsUseCase(paymeRepository);
  }
}
