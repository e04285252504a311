/*
 * Builds SelfInspectionViewModelImpl from a PhotoControlNavigation, a
 * VerifyFacePhotoControlUseCase and a CompressorUseCase, each stored behind a provider. get()
 * resolves the three in that order and passes them to newInstance, which calls the constructor;
 * create only wraps the providers. CompressorUseCase is also a dependency of
 * PhotoControlFileUploadUseCase_Factory.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.online_registration.common.image_compressor.CompressorUseCase;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.VerifyFacePhotoControlUseCase;
import com.zenvinia.mytaxidriver.photo_control.presentation.navigation.PhotoControlNavigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfInspectionViewModelImpl_Factory implements Factory<SelfInspectionViewModelImpl> {
  private final Provider<PhotoControlNavigation> photoControlNavigationProvider;

  private final Provider<VerifyFacePhotoControlUseCase> verifyFacePhotoControlUseCaseProvider;

  /**
   * Supplies the third constructor argument and is resolved last in get().
   */
  private final Provider<CompressorUseCase> compressorUseCaseProvider;

  public SelfInspectionViewModelImpl_Factory(
      Provider<PhotoControlNavigation> photoControlNavigationProvider,
      Provider<VerifyFacePhotoControlUseCase> verifyFacePhotoControlUseCaseProvider,
      Provider<CompressorUseCase> compressorUseCaseProvider) {
    this.photoControlNavigationProvider = photoControlNavigationProvider;
    this.verifyFacePhotoControlUseCaseProvider = verifyFacePhotoControlUseCaseProvider;
    this.compressorUseCaseProvider = compressorUseCaseProvider;
  }

  @Override
  public SelfInspectionViewModelImpl get() {
    // Every call creates a new view model and queries all three providers again, in field order.
    return newInstance(photoControlNavigationProvider.get(), verifyFacePhotoControlUseCaseProvider.get(), compressorUseCaseProvider.get());
  }

  public static SelfInspectionViewModelImpl_Factory create(
      Provider<PhotoControlNavigation> photoControlNavigationProvider,
      Provider<VerifyFacePhotoControlUseCase> verifyFacePhotoControlUseCaseProvider,
      Provider<CompressorUseCase> compressorUseCaseProvider) {
    return new SelfInspectionViewModelImpl_Factory(photoControlNavigationProvider, verifyFacePhotoControlUseCaseProvider, compressorUseCaseProvider);
  }

  public static SelfInspectionViewModelImpl newInstance(
      PhotoControlNavigation photoControlNavigation,
      VerifyFacePhotoControlUseCase verifyFacePhotoControlUseCase,
      CompressorUseCase compressorUseCase) {
    // Static path for callers that already hold the three dependencies; no provider is involved.
    return new SelfInspectionViewModelImpl(photoControlNavigation, verifyFacePhotoControlUseCase, compressorUseCase);
  }
}
