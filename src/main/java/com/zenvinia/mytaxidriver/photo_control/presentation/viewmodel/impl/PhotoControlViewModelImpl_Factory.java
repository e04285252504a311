/*
 * Builds PhotoControlViewModelImpl from six collaborators: navigation, an image rotator, a cache
 * image deletion use case, a photo control getter, a file upload use case and a record creation
 * use case. Each is held behind its own provider field, set once in the constructor. get()
 * resolves all six in declaration order and passes them to newInstance, which calls the view model
 * constructor in the same order. create only stores the providers. The getter, upload and
 * record-creation use cases have factories shown alongside, each built around a
 * PhotoControlRepository provider.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.photo_control.domain.usecase.CacheImageDeletionUseCase;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.CreatePhotoControlRecordUseCase;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.GetPhotoControlUseCase;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.ImageRotatorUseCase;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlFileUploadUseCase;
import com.zenvinia.mytaxidriver.photo_control.presentation.navigation.PhotoControlNavigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoControlViewModelImpl_Factory implements Factory<PhotoControlViewModelImpl> {
  private final Provider<PhotoControlNavigation> photoControlNavigationProvider;

  private final Provider<ImageRotatorUseCase> imageRotatorUseCaseProvider;

  private final Provider<CacheImageDeletionUseCase> cacheImageDeletionUseCaseProvider;

  private final Provider<GetPhotoControlUseCase> getPhotoControlUseCaseProvider;

  /**
   * This is the fifth view model argument; its own factory needs both a repository provider and a
   * CompressorUseCase provider.
   */
  private final Provider<PhotoControlFileUploadUseCase> fileUploadUseCaseProvider;

  private final Provider<CreatePhotoControlRecordUseCase> createPhotoControlRecordUseCaseProvider;

  /**
   * The parameter order mirrors newInstance and the view model constructor. All six are plain
   * Providers, and none is resolved during construction.
   */
  public PhotoControlViewModelImpl_Factory(Provider<PhotoControlNavigation> photoControlNavigationProvider,
      Provider<ImageRotatorUseCase> imageRotatorUseCaseProvider,
      Provider<CacheImageDeletionUseCase> cacheImageDeletionUseCaseProvider,
      Provider<GetPhotoControlUseCase> getPhotoControlUseCaseProvider,
      Provider<PhotoControlFileUploadUseCase> fileUploadUseCaseProvider,
      Provider<CreatePhotoControlRecordUseCase> createPhotoControlRecordUseCaseProvider) {
    this.photoControlNavigationProvider = photoControlNavigationProvider;
    this.imageRotatorUseCaseProvider = imageRotatorUseCaseProvider;
    this.cacheImageDeletionUseCaseProvider = cacheImageDeletionUseCaseProvider;
    this.getPhotoControlUseCaseProvider = getPhotoControlUseCaseProvider;
    this.fileUploadUseCaseProvider = fileUploadUseCaseProvider;
    this.createPhotoControlRecordUseCaseProvider = createPhotoControlRecordUseCaseProvider;
  }

  @Override
  public PhotoControlViewModelImpl get() {
    // Providers are called left to right, so any provider with side effects runs in this order:
    // navigation, rotator, deletion, getter, upload, record creation. Every call produces a fresh
    // view model.
    return newInstance(photoControlNavigationProvider.get(), imageRotatorUseCaseProvider.get(), cacheImageDeletionUseCaseProvider.get(), getPhotoControlUseCaseProvider.get(), fileUploadUseCaseProvider.get(), createPhotoControlRecordUseCaseProvider.get());
  }

  public static PhotoControlViewModelImpl_Factory create(
      Provider<PhotoControlNavigation> photoControlNavigationProvider,
      Provider<ImageRotatorUseCase> imageRotatorUseCaseProvider,
      Provider<CacheImageDeletionUseCase> cacheImageDeletionUseCaseProvider,
      Provider<GetPhotoControlUseCase> getPhotoControlUseCaseProvider,
      Provider<PhotoControlFileUploadUseCase> fileUploadUseCaseProvider,
      Provider<CreatePhotoControlRecordUseCase> createPhotoControlRecordUseCaseProvider) {
    return new PhotoControlViewModelImpl_Factory(photoControlNavigationProvider, imageRotatorUseCaseProvider, cacheImageDeletionUseCaseProvider, getPhotoControlUseCaseProvider, fileUploadUseCaseProvider, createPhotoControlRecordUseCaseProvider);
  }

  public static PhotoControlViewModelImpl newInstance(
      PhotoControlNavigation photoControlNavigation, ImageRotatorUseCase imageRotatorUseCase,
      CacheImageDeletionUseCase cacheImageDeletionUseCase,
      GetPhotoControlUseCase getPhotoControlUseCase, PhotoControlFileUploadUseCase fileUploadUseCase,
      CreatePhotoControlRecordUseCase createPhotoControlRecordUseCase) {
    // Arguments pass through unchanged. Because all six parameter types differ, a mismatched
    // argument order fails to compile instead of silently swapping dependencies.
    return new PhotoControlViewModelImpl(photoControlNavigation, imageRotatorUseCase, cacheImageDeletionUseCase, getPhotoControlUseCase, fileUploadUseCase, createPhotoControlRecordUseCase);
  }
}
