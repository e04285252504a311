/*
 * Fills PhotoControlFragment's navigation dispatcher field as a Dagger MembersInjector. The
 * constructor only stores the Provider. injectMembers asks it for a value on each call and hands
 * that value to the static setter, which writes the field directly. Because of that direct write,
 * the field must be visible to this package rather than private.
 */
package com.zenvinia.mytaxidriver.photo_control;

import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigationDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoControlFragment_MembersInjector implements MembersInjector<PhotoControlFragment> {
  private final Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider;

  public PhotoControlFragment_MembersInjector(
      Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider) {
    this.driverAppNavigationDispatcherProvider = driverAppNavigationDispatcherProvider;
  }

  public static MembersInjector<PhotoControlFragment> create(
      Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider) {
    return new PhotoControlFragment_MembersInjector(driverAppNavigationDispatcherProvider);
  }

  @Override
  public void injectMembers(PhotoControlFragment instance) {
    // Calling get() here rather than in the constructor delays resolving the dispatcher until a
    // fragment is actually injected.
    injectDriverAppNavigationDispatcher(instance, driverAppNavigationDispatcherProvider.get());
  }

  /**
   * Static, so code that already holds a dispatcher can assign it without building an injector or
   * a Provider.
   */
  public static void injectDriverAppNavigationDispatcher(PhotoControlFragment instance,
      DriverAppNavigationDispatcher driverAppNavigationDispatcher) {
    instance.driverAppNavigationDispatcher = driverAppNavigationDispatcher;
  }
}
