/*
 * Supplies ImageRotatorUseCase from UseCaseModule without any inputs, so one stateless factory
 * object is shared by every caller of create(). get() delegates to the module on each call.
 */
package com.zenvinia.mytaxidriver.photo_control.di;

import com.zenvinia.mytaxidriver.photo_control.domain.usecase.ImageRotatorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvideImageRotatorUseCaseFactory implements Factory<ImageRotatorUseCase> {
  @Override
  public ImageRotatorUseCase get() {
    return provideImageRotatorUseCase();
  }

  public static UseCaseModule_ProvideImageRotatorUseCaseFactory create() {
    // The holder class initializes the single factory instance lazily and thread-safely on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static ImageRotatorUseCase provideImageRotatorUseCase() {
    // The module's return value is null-checked; a null causes an exception rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideImageRotatorUseCase());
  }

  private static final class InstanceHolder {
    private static final UseCaseModule_ProvideImageRotatorUseCaseFactory INSTANCE = new UseCaseModule_ProvideImageRotatorUseCaseFactory();
  }
}
