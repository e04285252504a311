/*
 * Supplies GetDriverInfoUseCase for Dagger. It resolves a DriverInfoRepository and passes it to
 * provideDriverInfoUseCase on the UseCaseModule.INSTANCE object. The factory holds only the
 * repository provider, and get() resolves it anew on every call.
 */
package com.zenvinia.mytaxidriver.profile.di;

import com.zenvinia.mytaxidriver.profile.domain.repository.DriverInfoRepository;
import com.zenvinia.mytaxidriver.profile.domain.usecase.GetDriverInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideDriverInfoUseCaseFactory implements Factory<GetDriverInfoUseCase> {
  private final Provider<DriverInfoRepository> repositoryProvider;

  public UseCaseModule_ProvideDriverInfoUseCaseFactory(
      Provider<DriverInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDriverInfoUseCase get() {
    // The repository is resolved first, then handed to the static provideDriverInfoUseCase, so
    // get() and direct callers of the static method go through the same module call.
    return provideDriverInfoUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideDriverInfoUseCaseFactory create(
      Provider<DriverInfoRepository> repositoryProvider) {
    return new UseCaseModule_ProvideDriverInfoUseCaseFactory(repositoryProvider);
  }

  public static GetDriverInfoUseCase provideDriverInfoUseCase(
      DriverInfoRepository repository) {
    // A null result from the module method raises an exception inside checkNotNullFromProvides, so
    // a null use case is never returned to the graph.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDriverInfoUseCase(repository));
  }
}
