/*
 * Supplies UploadPhotoUseCase objects through Dagger's Factory interface. It holds a
 * PhotoControlRepository provider and reads it only inside get(), passing the repository to
 * newInstance. Each call therefore builds a new use case around whatever repository the provider
 * returns.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.PhotoControlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadPhotoUseCase_Factory implements Factory<UploadPhotoUseCase> {
  private final Provider<PhotoControlRepository> photoControlRepositoryProvider;

  public UploadPhotoUseCase_Factory(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    this.photoControlRepositoryProvider = photoControlRepositoryProvider;
  }

  @Override
  public UploadPhotoUseCase get() {
    return newInstance(photoControlRepositoryProvider.get());
  }

  public static UploadPhotoUseCase_Factory create(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    return new UploadPhotoUseCase_Factory(photoControlRepositoryProvider);
  }

  /**
   * Builds the use case directly from a repository, with no provider involved.
   */
  public static UploadPhotoUseCase newInstance(PhotoControlRepository photoControlRepository) {
    return new UploadPhotoUseCase(photoControlRepository);
  }
}
