/*
 * Builds LoginViewModelImpl for Dagger from two providers, one for LoginUseCase and one for
 * RegistrationDirection, kept from construction. Each get() takes one value from each provider in
 * constructor order and passes them to newInstance, which calls the view model constructor.
 * create() is the static way to build the factory.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import com.zenvinia.mytaxidriver.online_registration.domain.usecase.LoginUseCase;
import com.zenvinia.mytaxidriver.online_registration.presentation.direction.RegistrationDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModelImpl_Factory implements Factory<LoginViewModelImpl> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<RegistrationDirection> registrationDirectionProvider;

  public LoginViewModelImpl_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegistrationDirection> registrationDirectionProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.registrationDirectionProvider = registrationDirectionProvider;
  }

  @Override
  public LoginViewModelImpl get() {
    // Argument order matters here: newInstance and the constructor take the use case first and the
    // direction second.
    return newInstance(loginUseCaseProvider.get(), registrationDirectionProvider.get());
  }

  public static LoginViewModelImpl_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegistrationDirection> registrationDirectionProvider) {
    return new LoginViewModelImpl_Factory(loginUseCaseProvider, registrationDirectionProvider);
  }

  public static LoginViewModelImpl newInstance(LoginUseCase loginUseCase,
      RegistrationDirection registrationDirection) {
    return new LoginViewModelImpl(loginUseCase, registrationDirection);
  }
}
