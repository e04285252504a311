/*
 * Produces PhotoControlStatusUseCase objects. The stored PhotoControlRepository provider is
 * queried on every get(), and the result goes to newInstance, which invokes the constructor.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.usecase;

import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoControlStatusUseCase_Factory implements Factory<PhotoControlStatusUseCase> {
  private final Provider<PhotoControlRepository> photoControlRepositoryProvider;

  public PhotoControlStatusUseCase_Factory(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    // The provider is kept unresolved so each later get() obtains the repository at that moment
    // rather than when the factory is built.
    this.photoControlRepositoryProvider = photoControlRepositoryProvider;
  }

  @Override
  public PhotoControlStatusUseCase get() {
    return newInstance(photoControlRepositoryProvider.get());
  }

  public static PhotoControlStatusUseCase_Factory create(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    return new PhotoControlStatusUseCase_Factory(photoControlRepositoryProvider);
  }

  /**
   * Can be called directly with an existing repository, bypassing the provider.
   */
  public static PhotoControlStatusUseCase newInstance(PhotoControlRepository photoControlRepository) {
    return new PhotoControlStatusUseCase(photoControlRepository);
  }
}
