/*
 * Builds AboutTaxiParkViewModelImpl for Dagger from providers of DriverInfoDirection and
 * GetDriverInfoUseCase. The constructor just keeps both providers. get() resolves them only when a
 * view model is requested and hands them to newInstance, direction first.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.profile.domain.usecase.GetDriverInfoUseCase;
import com.zenvinia.mytaxidriver.profile.presentation.navigation.DriverInfoDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutTaxiParkViewModelImpl_Factory implements Factory<AboutTaxiParkViewModelImpl> {
  private final Provider<DriverInfoDirection> driverInfoDirectionProvider;

  private final Provider<GetDriverInfoUseCase> driverInfoUseCaseProvider;

  public AboutTaxiParkViewModelImpl_Factory(
      Provider<DriverInfoDirection> driverInfoDirectionProvider,
      Provider<GetDriverInfoUseCase> driverInfoUseCaseProvider) {
    this.driverInfoDirectionProvider = driverInfoDirectionProvider;
    this.driverInfoUseCaseProvider = driverInfoUseCaseProvider;
  }

  @Override
  public AboutTaxiParkViewModelImpl get() {
    // Each call asks both providers again and builds a separate AboutTaxiParkViewModelImpl, so no
    // view model instance is reused by this factory.
    return newInstance(driverInfoDirectionProvider.get(), driverInfoUseCaseProvider.get());
  }

  public static AboutTaxiParkViewModelImpl_Factory create(
      Provider<DriverInfoDirection> driverInfoDirectionProvider,
      Provider<GetDriverInfoUseCase> driverInfoUseCaseProvider) {
    return new AboutTaxiParkViewModelImpl_Factory(driverInfoDirectionProvider, driverInfoUseCaseProvider);
  }

  /**
   * newInstance holds the only constructor call. A change to the view model's parameters must be
   * mirrored here, in get() and in the provider fields.
   */
  public static AboutTaxiParkViewModelImpl newInstance(DriverInfoDirection driverInfoDirection,
      GetDriverInfoUseCase driverInfoUseCase) {
    return new AboutTaxiParkViewModelImpl(driverInfoDirection, driverInfoUseCase);
  }
}
