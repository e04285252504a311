/*
 * Builds OtpConfirmViewModelImpl for Dagger from four dependencies: OtpConfirmUseCase,
 * GetDriverStatusUseCase, LoginUseCase and RegistrationDirection. The four providers are kept from
 * construction. Each get() asks every one of them for a value and forwards the four values to
 * newInstance, which calls the view model constructor. create() wraps the same four providers in a
 * new factory, and newInstance is the static route for callers that already hold the instances.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetDriverStatusUseCase;
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.LoginUseCase;
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.OtpConfirmUseCase;
import com.zenvinia.mytaxidriver.online_registration.presentation.direction.RegistrationDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpConfirmViewModelImpl_Factory implements Factory<OtpConfirmViewModelImpl> {
  private final Provider<OtpConfirmUseCase> otpConfirmUseCaseProvider;

  private final Provider<GetDriverStatusUseCase> getDriverStatusUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<RegistrationDirection> directionProvider;

  public OtpConfirmViewModelImpl_Factory(Provider<OtpConfirmUseCase> otpConfirmUseCaseProvider,
      Provider<GetDriverStatusUseCase> getDriverStatusUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegistrationDirection> directionProvider) {
    this.otpConfirmUseCaseProvider = otpConfirmUseCaseProvider;
    this.getDriverStatusUseCaseProvider = getDriverStatusUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public OtpConfirmViewModelImpl get() {
    // Each call reads all four providers in constructor order and yields a new view model. Because
    // the four parameter types all differ, a reordered argument list would not compile.
    return newInstance(otpConfirmUseCaseProvider.get(), getDriverStatusUseCaseProvider.get(), loginUseCaseProvider.get(), directionProvider.get());
  }

  public static OtpConfirmViewModelImpl_Factory create(
      Provider<OtpConfirmUseCase> otpConfirmUseCaseProvider,
      Provider<GetDriverStatusUseCase> getDriverStatusUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegistrationDirection> directionProvider) {
    return new OtpConfirmViewModelImpl_Factory(otpConfirmUseCaseProvider, getDriverStatusUseCaseProvider, loginUseCaseProvider, directionProvider);
  }

  public static OtpConfirmViewModelImpl newInstance(OtpConfirmUseCase otpConfirmUseCase,
      GetDriverStatusUseCase getDriverStatusUseCase, LoginUseCase loginUseCase,
      RegistrationDirection direction) {
    // newInstance passes its arguments straight to the constructor, with no checks of its own.
    return new OtpConfirmViewModelImpl(otpConfirmUseCase, getDriverStatusUseCase, loginUseCase, direction);
  }
}
