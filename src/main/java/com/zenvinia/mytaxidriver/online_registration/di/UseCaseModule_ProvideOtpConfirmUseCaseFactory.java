/*
 * Dagger factory that produces an OtpConfirmUseCase by resolving an AuthRepository from its
 * provider and passing it to the provideOtpConfirmUseCase method of the UseCaseModule singleton.
 */
package com.zenvinia.mytaxidriver.online_registration.di;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository;
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.OtpConfirmUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideOtpConfirmUseCaseFactory implements Factory<OtpConfirmUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public UseCaseModule_ProvideOtpConfirmUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public OtpConfirmUseCase get() {
    return provideOtpConfirmUseCase(authRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideOtpConfirmUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new UseCaseModule_ProvideOtpConfirmUseCaseFactory(authRepositoryProvider);
  }

  public static OtpConfirmUseCase provideOtpConfirmUseCase(AuthRepository authRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the result is always non-null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideOtpConfirmUseCase(authRepository));
  }
}
