/*
 * Dagger factory that produces a CreateDriverUseCase by resolving an AuthRepository from its
 * provider and passing it to the provideCreateDriverUseCase method of the UseCaseModule singleton.
 */
package com.zenvinia.mytaxidriver.online_registration.di;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.AuthRepository;
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.CreateDriverUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCreateDriverUseCaseFactory implements Factory<CreateDriverUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public UseCaseModule_ProvideCreateDriverUseCaseFactory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CreateDriverUseCase get() {
    return provideCreateDriverUseCase(authRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideCreateDriverUseCaseFactory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new UseCaseModule_ProvideCreateDriverUseCaseFactory(authRepositoryProvider);
  }

  public static CreateDriverUseCase provideCreateDriverUseCase(AuthRepository authRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the result is always non-null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCreateDriverUseCase(authRepository));
  }
}
