/*
 * Creates PhotoControlFileUploadUseCase objects from two providers, one for PhotoControlRepository
 * and one for CompressorUseCase, held as final fields. get() resolves both and hands them to
 * newInstance in constructor order, while create only wraps the providers.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.usecase;

import com.zenvinia.mytaxidriver.online_registration.common.image_compressor.CompressorUseCase;
import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoControlFileUploadUseCase_Factory implements Factory<PhotoControlFileUploadUseCase> {
  private final Provider<PhotoControlRepository> repositoryProvider;

  private final Provider<CompressorUseCase> compressorUseCaseProvider;

  public PhotoControlFileUploadUseCase_Factory(Provider<PhotoControlRepository> repositoryProvider,
      Provider<CompressorUseCase> compressorUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compressorUseCaseProvider = compressorUseCaseProvider;
  }

  @Override
  public PhotoControlFileUploadUseCase get() {
    // The repository is resolved before the compressor, matching the constructor, which takes the
    // repository first.
    return newInstance(repositoryProvider.get(), compressorUseCaseProvider.get());
  }

  public static PhotoControlFileUploadUseCase_Factory create(
      Provider<PhotoControlRepository> repositoryProvider,
      Provider<CompressorUseCase> compressorUseCaseProvider) {
    // Nothing is resolved here; both providers are first queried when get() runs.
    return new PhotoControlFileUploadUseCase_Factory(repositoryProvider, compressorUseCaseProvider);
  }

  public static PhotoControlFileUploadUseCase newInstance(PhotoControlRepository repository,
      CompressorUseCase compressorUseCase) {
    return new PhotoControlFileUploadUseCase(repository, compressorUseCase);
  }
}
