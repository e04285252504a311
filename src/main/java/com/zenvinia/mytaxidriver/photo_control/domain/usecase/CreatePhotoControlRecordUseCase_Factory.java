/*
 * Builds CreatePhotoControlRecordUseCase objects for dependency injection. The factory keeps a
 * provider of PhotoControlRepository, and on each get() it pulls a repository from that provider
 * and passes it to newInstance, which calls the use case constructor.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.usecase;

import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePhotoControlRecordUseCase_Factory implements Factory<CreatePhotoControlRecordUseCase> {
  private final Provider<PhotoControlRepository> photoControlRepositoryProvider;

  public CreatePhotoControlRecordUseCase_Factory(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    this.photoControlRepositoryProvider = photoControlRepositoryProvider;
  }

  @Override
  public CreatePhotoControlRecordUseCase get() {
    // A new use case is created on every call; whether the repository instance is shared depends
    // on the provider.
    return newInstance(photoControlRepositoryProvider.get());
  }

  public static CreatePhotoControlRecordUseCase_Factory create(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    return new CreatePhotoControlRecordUseCase_Factory(photoControlRepositoryProvider);
  }

  public static CreatePhotoControlRecordUseCase newInstance(
      PhotoControlRepository photoControlRepository) {
    return new CreatePhotoControlRecordUseCase(photoControlRepository);
  }
}
