/*
 * Dagger factory that produces a GetDriverStatusUseCase by resolving an AuthRepository from its
 * provider and passing it to the provideGetDriverStatusUseCase method of the UseCaseModule
 * singleton.
 */
package com.zenvinia.mytaxidriver.online_registration.di;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository;
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetDriverStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetDriverStatusUseCaseFactory implements Factory<GetDriverStatusUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public UseCaseModule_ProvideGetDriverStatusUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public GetDriverStatusUseCase get() {
    return provideGetDriverStatusUseCase(authRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetDriverStatusUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new UseCaseModule_ProvideGetDriverStatusUseCaseFactory(authRepositoryProvider);
  }

  public static GetDriverStatusUseCase provideGetDriverStatusUseCase(
      AuthRepository authRepository) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetDriverStatusUseCase(authRepository));
  }
}
