/*
 * Fills a RegistrationActivity's navigation dispatcher for Dagger. The injector keeps a Provider
 * of DriverAppNavigationDispatcher. injectMembers reads it once per call and passes the value to
 * the static setter, which assigns the activity field directly.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation;

import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigationDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider;

  public RegistrationActivity_MembersInjector(
      Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider) {
    this.driverAppNavigationDispatcherProvider = driverAppNavigationDispatcherProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider) {
    return new RegistrationActivity_MembersInjector(driverAppNavigationDispatcherProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    injectDriverAppNavigationDispatcher(instance, driverAppNavigationDispatcherProvider.get());
  }

  /**
   * Writes the field with a plain assignment, so the field cannot be private; it does no null
   * check and overwrites any earlier value.
   */
  public static void injectDriverAppNavigationDispatcher(RegistrationActivity instance,
      DriverAppNavigationDispatcher driverAppNavigationDispatcher) {
    instance.driverAppNavigationDispatcher = driverAppNavigationDispatcher;
  }
}
