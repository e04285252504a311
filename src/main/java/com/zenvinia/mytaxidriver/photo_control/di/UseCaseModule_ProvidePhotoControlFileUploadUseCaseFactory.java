/*
 * Builds PhotoControlFileUploadUseCase for Dagger from two dependencies: the photo control
 * repository and the image CompressorUseCase from the online registration package. Both providers
 * are stored at construction and resolved inside get(), repository first. Their values are passed
 * to UseCaseModule, and the result is null-checked before it is returned.
 */
package com.zenvinia.mytaxidriver.photo_control.di;

import com.zenvinia.mytaxidriver.online_registration.common.image_compressor.CompressorUseCase;
import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlFileUploadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePhotoControlFileUploadUseCaseFactory implements Factory<PhotoControlFileUploadUseCase> {
  private final Provider<PhotoControlRepository> repositoryProvider;

  /**
   * Supplies the compressor that the upload use case receives alongside the repository.
   */
  private final Provider<CompressorUseCase> compressorUseCaseProvider;

  public UseCaseModule_ProvidePhotoControlFileUploadUseCaseFactory(
      Provider<PhotoControlRepository> repositoryProvider,
      Provider<CompressorUseCase> compressorUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compressorUseCaseProvider = compressorUseCaseProvider;
  }

  @Override
  public PhotoControlFileUploadUseCase get() {
    // Argument order must match the module method's parameters, repository and then compressor,
    // since both are passed positionally.
    return providePhotoControlFileUploadUseCase(repositoryProvider.get(), compressorUseCaseProvider.get());
  }

  public static UseCaseModule_ProvidePhotoControlFileUploadUseCaseFactory create(
      Provider<PhotoControlRepository> repositoryProvider,
      Provider<CompressorUseCase> compressorUseCaseProvider) {
    return new UseCaseModule_ProvidePhotoControlFileUploadUseCaseFactory(repositoryProvider, compressorUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static PhotoControlFileUploadUseCase providePhotoControlFileUploadUseCase(
      PhotoControlRepository repository, CompressorUseCase compressorUseCase) {
    // checkNotNullFromProvides turns a null from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providePhotoControlFileUploadUseCase(repository, compressorUseCase));
  }
}
