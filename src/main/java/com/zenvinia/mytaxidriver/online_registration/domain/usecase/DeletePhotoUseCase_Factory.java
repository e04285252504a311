/*
 * Supplies DeletePhotoUseCase instances through Dagger's Factory interface. The
 * PhotoControlRepository provider is stored at construction and read only when get() runs, so the
 * repository is looked up on each call rather than when the factory is made.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.PhotoControlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePhotoUseCase_Factory implements Factory<DeletePhotoUseCase> {
  private final Provider<PhotoControlRepository> photoControlRepositoryProvider;

  public DeletePhotoUseCase_Factory(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    this.photoControlRepositoryProvider = photoControlRepositoryProvider;
  }

  @Override
  public DeletePhotoUseCase get() {
    // Each call builds a new use case; whether the repository is shared between calls depends on
    // the provider.
    return newInstance(photoControlRepositoryProvider.get());
  }

  public static DeletePhotoUseCase_Factory create(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    return new DeletePhotoUseCase_Factory(photoControlRepositoryProvider);
  }

  public static DeletePhotoUseCase newInstance(PhotoControlRepository photoControlRepository) {
    return new DeletePhotoUseCase(photoControlRepository);
  }
}
