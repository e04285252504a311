/*
 * Builds DocsPhotoControlViewModelImpl for Dagger. The upload and delete use-case providers are
 * stored when the factory is created, and each get() pulls one of each and passes them to the
 * static newInstance, which calls the view model constructor. create() is the static way to build
 * the factory, and newInstance lets callers that already hold both use cases skip the providers.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.DeletePhotoUseCase;
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.UploadPhotoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocsPhotoControlViewModelImpl_Factory implements Factory<DocsPhotoControlViewModelImpl> {
  private final Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider;

  private final Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider;

  public DocsPhotoControlViewModelImpl_Factory(
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider) {
    this.uploadPhotoUseCaseProvider = uploadPhotoUseCaseProvider;
    this.deletePhotoUseCaseProvider = deletePhotoUseCaseProvider;
  }

  @Override
  public DocsPhotoControlViewModelImpl get() {
    // Both providers are queried on every call, so a new view model is built each time. Whether
    // the use cases are shared or fresh depends on how they are bound.
    return newInstance(uploadPhotoUseCaseProvider.get(), deletePhotoUseCaseProvider.get());
  }

  public static DocsPhotoControlViewModelImpl_Factory create(
      Provider<UploadPhotoUseCase> uploadPhotoUseCaseProvider,
      Provider<DeletePhotoUseCase> deletePhotoUseCaseProvider) {
    return new DocsPhotoControlViewModelImpl_Factory(uploadPhotoUseCaseProvider, deletePhotoUseCaseProvider);
  }

  public static DocsPhotoControlViewModelImpl newInstance(UploadPhotoUseCase uploadPhotoUseCase,
      DeletePhotoUseCase deletePhotoUseCase) {
    return new DocsPhotoControlViewModelImpl(uploadPhotoUseCase, deletePhotoUseCase);
  }
}
