/*
 * Supplies PhotoControlStatusUseCase by resolving a PhotoControlRepository and passing it to
 * UseCaseModule. The provider is kept and only resolved when get() is called. Each call therefore
 * asks the module again, with whatever repository the provider returns.
 */
package com.zenvinia.mytaxidriver.photo_control.di;

import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePhotoControlStatusUseCaseFactory implements Factory<PhotoControlStatusUseCase> {
  private final Provider<PhotoControlRepository> repositoryProvider;

  public UseCaseModule_ProvidePhotoControlStatusUseCaseFactory(
      Provider<PhotoControlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhotoControlStatusUseCase get() {
    // The repository is resolved at this point, so building the factory never triggers repository
    // creation.
    return providePhotoControlStatusUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvidePhotoControlStatusUseCaseFactory create(
      Provider<PhotoControlRepository> repositoryProvider) {
    return new UseCaseModule_ProvidePhotoControlStatusUseCaseFactory(repositoryProvider);
  }

  public static PhotoControlStatusUseCase providePhotoControlStatusUseCase(
      PhotoControlRepository repository) {
    // A null from the module method is rejected with an exception instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePhotoControlStatusUseCase(repository));
  }
}
