/*
 * Builds FaceIdViewModelImpl objects for Dagger from three dependencies: a face verification use
 * case, the self-employment navigation direction, and an image compressor use case taken from the
 * online registration module. The constructor and create only store the three providers. get
 * resolves each provider and passes the results to newInstance, which calls the view model
 * constructor.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import com.zenvinia.mytaxidriver.online_registration.common.image_compressor.CompressorUseCase;
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.VerifyFaceIdUseCase;
import com.zenvinia.mytaxidriver.self_employment.presentation.direction.SelfEmploymentDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceIdViewModelImpl_Factory implements Factory<FaceIdViewModelImpl> {
  private final Provider<VerifyFaceIdUseCase> verifyFaceIdUseCaseProvider;

  private final Provider<SelfEmploymentDirection> selfEmploymentDirectionProvider;

  private final Provider<CompressorUseCase> compressorUseCaseProvider;

  public FaceIdViewModelImpl_Factory(Provider<VerifyFaceIdUseCase> verifyFaceIdUseCaseProvider,
      Provider<SelfEmploymentDirection> selfEmploymentDirectionProvider,
      Provider<CompressorUseCase> compressorUseCaseProvider) {
    this.verifyFaceIdUseCaseProvider = verifyFaceIdUseCaseProvider;
    this.selfEmploymentDirectionProvider = selfEmploymentDirectionProvider;
    this.compressorUseCaseProvider = compressorUseCaseProvider;
  }

  @Override
  public FaceIdViewModelImpl get() {
    // The providers are resolved in constructor parameter order: verify, direction, compressor. If
    // any of them throws, no view model is built.
    return newInstance(verifyFaceIdUseCaseProvider.get(), selfEmploymentDirectionProvider.get(), compressorUseCaseProvider.get());
  }

  public static FaceIdViewModelImpl_Factory create(
      Provider<VerifyFaceIdUseCase> verifyFaceIdUseCaseProvider,
      Provider<SelfEmploymentDirection> selfEmploymentDirectionProvider,
      Provider<CompressorUseCase> compressorUseCaseProvider) {
    return new FaceIdViewModelImpl_Factory(verifyFaceIdUseCaseProvider, selfEmploymentDirectionProvider, compressorUseCaseProvider);
  }

  /**
   * The arguments are handed straight to the view model constructor, so their order must match
   * that constructor exactly.
   */
  public static FaceIdViewModelImpl newInstance(VerifyFaceIdUseCase verifyFaceIdUseCase,
      SelfEmploymentDirection selfEmploymentDirection, CompressorUseCase compressorUseCase) {
    return new FaceIdViewModelImpl(verifyFaceIdUseCase, selfEmploymentDirection, compressorUseCase);
  }
}
