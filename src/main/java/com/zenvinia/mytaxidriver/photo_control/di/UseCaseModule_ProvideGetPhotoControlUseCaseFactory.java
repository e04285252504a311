/*
 * Supplies GetPhotoControlUseCase by taking a PhotoControlRepository from its provider and handing
 * it to UseCaseModule. The constructor and create() only store the provider. Each get() call
 * resolves the repository and asks the module for a use case.
 */
package com.zenvinia.mytaxidriver.photo_control.di;

import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.GetPhotoControlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetPhotoControlUseCaseFactory implements Factory<GetPhotoControlUseCase> {
  private final Provider<PhotoControlRepository> repositoryProvider;

  public UseCaseModule_ProvideGetPhotoControlUseCaseFactory(
      Provider<PhotoControlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPhotoControlUseCase get() {
    // Resolving the provider here means each request sees whatever repository the provider
    // currently yields.
    return provideGetPhotoControlUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetPhotoControlUseCaseFactory create(
      Provider<PhotoControlRepository> repositoryProvider) {
    return new UseCaseModule_ProvideGetPhotoControlUseCaseFactory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository, bypassing the provider.
   */
  public static GetPhotoControlUseCase provideGetPhotoControlUseCase(
      PhotoControlRepository repository) {
    // A null result from the module method fails fast with an exception.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetPhotoControlUseCase(repository));
  }
}
