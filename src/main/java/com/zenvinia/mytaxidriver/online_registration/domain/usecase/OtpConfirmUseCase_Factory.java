/*
 * Builds OtpConfirmUseCase objects for Dagger from a Provider of AuthRepository. get() looks up
 * one repository per call and hands it to newInstance, so callers get a new use case each time.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpConfirmUseCase_Factory implements Factory<OtpConfirmUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public OtpConfirmUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public OtpConfirmUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Wraps the provider in a new factory; no factory is cached or shared.
   */
  public static OtpConfirmUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new OtpConfirmUseCase_Factory(authRepositoryProvider);
  }

  public static OtpConfirmUseCase newInstance(AuthRepository authRepository) {
    return new OtpConfirmUseCase(authRepository);
  }
}
