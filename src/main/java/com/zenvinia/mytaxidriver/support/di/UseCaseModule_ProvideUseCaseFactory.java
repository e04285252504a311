/*
 * Adapts UseCaseModule's provideUseCase method into a Dagger factory. get() takes a
 * SupportRepository from its provider and passes it to the module's INSTANCE, which returns the
 * SupportUseCases.
 */
package com.zenvinia.mytaxidriver.support.di;

import com.zenvinia.mytaxidriver.support.domain.repository.SupportRepository;
import com.zenvinia.mytaxidriver.support.domain.usecase.SupportUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUseCaseFactory implements Factory<SupportUseCases> {
  private final Provider<SupportRepository> repositoryProvider;

  public UseCaseModule_ProvideUseCaseFactory(Provider<SupportRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SupportUseCases get() {
    return provideUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideUseCaseFactory create(
      Provider<SupportRepository> repositoryProvider) {
    return new UseCaseModule_ProvideUseCaseFactory(repositoryProvider);
  }

  public static SupportUseCases provideUseCase(SupportRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use-case bundle never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUseCase(repository));
  }
}
