/*
 * Supplies GetPhotoControlUseCase instances by pairing a stored PhotoControlRepository provider
 * with a static constructor helper.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.usecase;

import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPhotoControlUseCase_Factory implements Factory<GetPhotoControlUseCase> {
  private final Provider<PhotoControlRepository> photoControlRepositoryProvider;

  public GetPhotoControlUseCase_Factory(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    this.photoControlRepositoryProvider = photoControlRepositoryProvider;
  }

  @Override
  public GetPhotoControlUseCase get() {
    // Each call asks the provider again and constructs a fresh use case, so this factory caches no
    // instance.
    return newInstance(photoControlRepositoryProvider.get());
  }

  public static GetPhotoControlUseCase_Factory create(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    return new GetPhotoControlUseCase_Factory(photoControlRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository skip the provider entirely.
   */
  public static GetPhotoControlUseCase newInstance(PhotoControlRepository photoControlRepository) {
    return new GetPhotoControlUseCase(photoControlRepository);
  }
}
