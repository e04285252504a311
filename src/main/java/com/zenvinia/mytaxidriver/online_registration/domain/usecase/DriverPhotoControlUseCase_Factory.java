/*
 * Creates DriverPhotoControlUseCase objects for Dagger from a Provider of PhotoControlRepository.
 * create() and the public constructor both just store the provider. get() pulls one repository
 * from it and hands it to newInstance, so nothing is looked up until the first get().
 */
package com.zenvinia.mytaxidriver.online_registration.domain.usecase;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.PhotoControlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverPhotoControlUseCase_Factory implements Factory<DriverPhotoControlUseCase> {
  private final Provider<PhotoControlRepository> photoControlRepositoryProvider;

  public DriverPhotoControlUseCase_Factory(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    this.photoControlRepositoryProvider = photoControlRepositoryProvider;
  }

  @Override
  public DriverPhotoControlUseCase get() {
    return newInstance(photoControlRepositoryProvider.get());
  }

  public static DriverPhotoControlUseCase_Factory create(
      Provider<PhotoControlRepository> photoControlRepositoryProvider) {
    return new DriverPhotoControlUseCase_Factory(photoControlRepositoryProvider);
  }

  /**
   * Direct constructor call with no provider involved; get() also goes through here, so the use
   * case is built in one place.
   */
  public static DriverPhotoControlUseCase newInstance(
      PhotoControlRepository photoControlRepository) {
    return new DriverPhotoControlUseCase(photoControlRepository);
  }
}
