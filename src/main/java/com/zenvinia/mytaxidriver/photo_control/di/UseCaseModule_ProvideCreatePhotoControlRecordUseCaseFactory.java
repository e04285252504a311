/*
 * Produces CreatePhotoControlRecordUseCase for Dagger by resolving a PhotoControlRepository and
 * passing it to UseCaseModule. The constructor only stores the provider. Each get() pulls the
 * repository afresh, so whether use cases share one repository depends on how that provider is
 * bound. The module's result is null-checked before it is returned.
 */
package com.zenvinia.mytaxidriver.photo_control.di;

import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.CreatePhotoControlRecordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideCreatePhotoControlRecordUseCaseFactory implements Factory<CreatePhotoControlRecordUseCase> {
  private final Provider<PhotoControlRepository> repositoryProvider;

  public UseCaseModule_ProvideCreatePhotoControlRecordUseCaseFactory(
      Provider<PhotoControlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePhotoControlRecordUseCase get() {
    // The repository is resolved at call time, not when the factory is built.
    return provideCreatePhotoControlRecordUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideCreatePhotoControlRecordUseCaseFactory create(
      Provider<PhotoControlRepository> repositoryProvider) {
    return new UseCaseModule_ProvideCreatePhotoControlRecordUseCaseFactory(repositoryProvider);
  }

  public static CreatePhotoControlRecordUseCase provideCreatePhotoControlRecordUseCase(
      PhotoControlRepository repository) {
    // A null from the module method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideCreatePhotoControlRecordUseCase(repository));
  }
}
