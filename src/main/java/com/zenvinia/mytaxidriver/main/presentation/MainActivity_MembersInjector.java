/*
 * Fills the navigationDispatcher field of a MainActivity that already exists, taking the value
 * from a Provider at each injection. Until injectMembers runs, that field keeps its default.
 */
package com.zenvinia.mytaxidriver.main.presentation;

import com.zenvinia.mytaxidriver.core.util.navigator.NavigationDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavigationDispatcher> navigationDispatcherProvider;

  public MainActivity_MembersInjector(Provider<NavigationDispatcher> navigationDispatcherProvider) {
    this.navigationDispatcherProvider = navigationDispatcherProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NavigationDispatcher> navigationDispatcherProvider) {
    return new MainActivity_MembersInjector(navigationDispatcherProvider);
  }

  /**
   * Asks the provider again on every call, so each activity gets whatever instance the binding
   * yields at that moment.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectNavigationDispatcher(instance, navigationDispatcherProvider.get());
  }

  /**
   * Writes the field directly, so navigationDispatcher must stay visible within this package.
   */
  public static void injectNavigationDispatcher(MainActivity instance,
      NavigationDispatcher navigationDispatcher) {
    instance.navigationDispatcher = navigationDispatcher;
  }
}
