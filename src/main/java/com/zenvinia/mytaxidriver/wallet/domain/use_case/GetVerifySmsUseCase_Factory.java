/*
 * Builds GetVerifySmsUseCase instances for Dagger, backed by a PaymeRepository drawn from the
 * provider stored at construction.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case;

import com.zenvinia.mytaxidriver.wallet.domain.repository.PaymeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetVerifySmsUseCase_Factory implements Factory<GetVerifySmsUseCase> {
  // Stays unresolved until get() runs.
  private final Provider<PaymeRepository> paymeRepositoryProvider;

  public GetVerifySmsUseCase_Factory(Provider<PaymeRepository> paymeRepositoryProvider) {
    this.paymeRepositoryProvider = paymeRepositoryProvider;
  }

  @Override
  public GetVerifySmsUseCase get() {
    // Resolves the PaymeRepository anew on each call and wraps it in a new use case.
    return newInstance(paymeRepositoryProvider.get());
  }

  public static GetVerifySmsUseCase_Factory create(
      Provider<PaymeRepository> paymeRepositoryProvider) {
    return new GetVerifySmsUseCase_Factory(paymeRepositoryProvider);
  }

  // Direct constructor path that takes a ready PaymeRepository.
  public static GetVerifySmsUseCase newInstance(PaymeRepository paymeRepository) {
    return new GetVerifySmsUseCase(paymeRepository);
  }
}
