/*
 * Builds RegistrationDirectionImpl objects for Dagger from a provider of DriverAppNavigator.
 * create wraps the provider, and each get call resolves a navigator and hands it to newInstance.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.direction.impl;

import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationDirectionImpl_Factory implements Factory<RegistrationDirectionImpl> {
  private final Provider<DriverAppNavigator> driverAppNavigatorProvider;

  public RegistrationDirectionImpl_Factory(
      Provider<DriverAppNavigator> driverAppNavigatorProvider) {
    this.driverAppNavigatorProvider = driverAppNavigatorProvider;
  }

  @Override
  public RegistrationDirectionImpl get() {
    // The navigator is looked up at this call, not when the factory is built, so every get call
    // yields a new RegistrationDirectionImpl.
    return newInstance(driverAppNavigatorProvider.get());
  }

  public static RegistrationDirectionImpl_Factory create(
      Provider<DriverAppNavigator> driverAppNavigatorProvider) {
    return new RegistrationDirectionImpl_Factory(driverAppNavigatorProvider);
  }

  public static RegistrationDirectionImpl newInstance(DriverAppNavigator driverAppNavigator) {
    return new RegistrationDirectionImpl(driverAppNavigator);
  }
}
