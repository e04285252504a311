/*
 * Builds GetDriverStatusUseCase objects for Dagger from a Provider of AuthRepository. The factory
 * keeps only that provider. get() looks up a repository and passes it to newInstance, so each call
 * yields a new use case.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDriverStatusUseCase_Factory implements Factory<GetDriverStatusUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public GetDriverStatusUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetDriverStatusUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor; it returns a new factory on each call.
   */
  public static GetDriverStatusUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new GetDriverStatusUseCase_Factory(authRepositoryProvider);
  }

  public static GetDriverStatusUseCase newInstance(AuthRepository authRepository) {
    return new GetDriverStatusUseCase(authRepository);
  }
}
