/*
 * Produces VerifyFacePhotoControlUseCase for Dagger from a PhotoControlRepository provider. The
 * constructor and create() only store the provider. get() resolves the repository and delegates to
 * UseCaseModule, which builds the use case, and the result is checked for null.
 */
package com.zenvinia.mytaxidriver.photo_control.di;

import com.zenvinia.mytaxidriver.photo_control.domain.repository.PhotoControlRepository;
import com.zenvinia.mytaxidriver.photo_control.domain.usecase.VerifyFacePhotoControlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideVerifyFacePhotoControlUseCaseFactory implements Factory<VerifyFacePhotoControlUseCase> {
  private final Provider<PhotoControlRepository> repositoryProvider;

  public UseCaseModule_ProvideVerifyFacePhotoControlUseCaseFactory(
      Provider<PhotoControlRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyFacePhotoControlUseCase get() {
    // Resolving inside get() defers repository construction until the use case is actually
    // requested.
    return provideVerifyFacePhotoControlUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideVerifyFacePhotoControlUseCaseFactory create(
      Provider<PhotoControlRepository> repositoryProvider) {
    return new UseCaseModule_ProvideVerifyFacePhotoControlUseCaseFactory(repositoryProvider);
  }

  public static VerifyFacePhotoControlUseCase provideVerifyFacePhotoControlUseCase(
      PhotoControlRepository repository) {
    // Null from the module method throws here, so a missing use case is caught at injection time.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideVerifyFacePhotoControlUseCase(repository));
  }
}
