/*
 * Builds DriverInfoViewModelImpl instances for Dagger by taking one value from each of three
 * Providers and passing them to the view model's constructor. The Providers are stored once at
 * construction, and each get() call asks all three again. Whether the dependencies are shared or
 * fresh therefore depends on how those Providers are scoped. The static newInstance lets callers
 * that already hold the dependencies skip the Providers entirely.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.photo_control.domain.usecase.PhotoControlStatusUseCase;
import com.zenvinia.mytaxidriver.profile.domain.usecase.GetDriverInfoUseCase;
import com.zenvinia.mytaxidriver.profile.presentation.navigation.DriverInfoDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverInfoViewModelImpl_Factory implements Factory<DriverInfoViewModelImpl> {
  private final Provider<DriverInfoDirection> driverInfoDirectionProvider;

  private final Provider<GetDriverInfoUseCase> driverInfoUseCaseProvider;

  private final Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider;

  public DriverInfoViewModelImpl_Factory(
      Provider<DriverInfoDirection> driverInfoDirectionProvider,
      Provider<GetDriverInfoUseCase> driverInfoUseCaseProvider,
      Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider) {
    this.driverInfoDirectionProvider = driverInfoDirectionProvider;
    this.driverInfoUseCaseProvider = driverInfoUseCaseProvider;
    this.photoControlStatusUseCaseProvider = photoControlStatusUseCaseProvider;
  }

  @Override
  public DriverInfoViewModelImpl get() {
    // Values are resolved in declaration order (direction, driver-info use case, then
    // photo-control status use case), matching the constructor's parameter order.
    return newInstance(driverInfoDirectionProvider.get(), driverInfoUseCaseProvider.get(), photoControlStatusUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory on each call rather than
   * reusing one.
   */
  public static DriverInfoViewModelImpl_Factory create(
      Provider<DriverInfoDirection> driverInfoDirectionProvider,
      Provider<GetDriverInfoUseCase> driverInfoUseCaseProvider,
      Provider<PhotoControlStatusUseCase> photoControlStatusUseCaseProvider) {
    return new DriverInfoViewModelImpl_Factory(driverInfoDirectionProvider, driverInfoUseCaseProvider, photoControlStatusUseCaseProvider);
  }

  public static DriverInfoViewModelImpl newInstance(DriverInfoDirection driverInfoDirection,
      GetDriverInfoUseCase driverInfoUseCase, PhotoControlStatusUseCase photoControlStatusUseCase) {
    return new DriverInfoViewModelImpl(driverInfoDirection, driverInfoUseCase, photoControlStatusUseCase);
  }
}
