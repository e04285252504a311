/*
 * Creates CarPhotoControlViewModelImpl instances for Dagger from three providers:
 * UploadPhotoUseCase, DeletePhotoUseCase and DriverPhotoControlUseCase. create stores them in a
 * new factory, and each get call resolves all three and passes them to newInstance, which runs the
 * constructor.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.DeletePhotoUseCase;
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.DriverPhotoControlUseCase;
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.UploadPhotoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarPhotoControlViewModelImpl_Factory implements Factory<CarPhotoControlViewModelImpl> {
  /**
   * The three provider fields are set once in the constructor and read on every get call; each
   * holds one of the view model's dependencies.
   */
  private final Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider;

  private final Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider;

  private final Provider<DriverPhotoControlUseCase> driverPhotoControlUseCaseProvider;

  public CarPhotoControlViewModelImpl_Factory(
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider,
      Provider<DriverPhotoControlUseCase> driverPhotoControlUseCaseProvider) {
    this.uploadPhotoUseCaseProvider = uploadPhotoUseCaseProvider;
    this.deletePhotoUseCaseProvider = deletePhotoUseCaseProvider;
    this.driverPhotoControlUseCaseProvider = driverPhotoControlUseCaseProvider;
  }

  @Override
  public CarPhotoControlViewModelImpl get() {
    // The argument order must follow newInstance: upload, then delete, then photo control. Each
    // get call builds a fresh view model.
    return newInstance(uploadPhotoUseCaseProvider.get(), deletePhotoUseCaseProvider.get(), driverPhotoControlUseCaseProvider.get());
  }

  public static CarPhotoControlViewModelImpl_Factory create(
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider,
      Provider<DriverPhotoControlUseCase> driverPhotoControlUseCaseProvider) {
    return new CarPhotoControlViewModelImpl_Factory(uploadPhotoUseCaseProvider, deletePhotoUseCaseProvider, driverPhotoControlUseCaseProvider);
  }

  /**
   * The parameter order matches the constructor of CarPhotoControlViewModelImpl, which this method
   * calls directly.
   */
  public static CarPhotoControlViewModelImpl newInstance(UploadPhotoUseCase uploadPhotoUseCase,
      DeletePhotoUseCase deletePhotoUseCase, DriverPhotoControlUseCase driverPhotoControlUseCase) {
    return new CarPhotoControlViewModelImpl(uploadPhotoUseCase, deletePhotoUseCase, driverPhotoControlUseCase);
  }
}
