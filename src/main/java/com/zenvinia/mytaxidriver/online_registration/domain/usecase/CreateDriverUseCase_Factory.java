/*
 * Builds CreateDriverUseCase objects for Dagger. The factory holds a Provider of AuthRepository,
 * and each get() asks that provider for a repository and passes it to newInstance, which calls the
 * constructor.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateDriverUseCase_Factory implements Factory<CreateDriverUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public CreateDriverUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CreateDriverUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static CreateDriverUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new CreateDriverUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository.
   */
  public static CreateDriverUseCase newInstance(AuthRepository authRepository) {
    return new CreateDriverUseCase(authRepository);
  }
}
