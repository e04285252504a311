/*
 * Sets the navigation dispatcher field on a PriorityFragment under Dagger's MembersInjector
 * contract. An instance keeps a Provider, and each injectMembers call takes a dispatcher from it.
 * The static setter lets other injection code assign a dispatcher it already holds, without any
 * provider.
 */
package com.zenvinia.mytaxidriver.priority.presentation;

import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigationDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PriorityFragment_MembersInjector implements MembersInjector<PriorityFragment> {
  private final Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider;

  public PriorityFragment_MembersInjector(
      Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider) {
    this.driverAppNavigationDispatcherProvider = driverAppNavigationDispatcherProvider;
  }

  public static MembersInjector<PriorityFragment> create(
      Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider) {
    return new PriorityFragment_MembersInjector(driverAppNavigationDispatcherProvider);
  }

  @Override
  public void injectMembers(PriorityFragment instance) {
    // get() runs on every call, so whether two fragments end up with the same dispatcher depends
    // on how the provider is scoped.
    injectDriverAppNavigationDispatcher(instance, driverAppNavigationDispatcherProvider.get());
  }

  public static void injectDriverAppNavigationDispatcher(PriorityFragment instance,
      DriverAppNavigationDispatcher driverAppNavigationDispatcher) {
    // Writes the field directly, so the field must stay visible to this package. No null check is
    // made here.
    instance.driverAppNavigationDispatcher = driverAppNavigationDispatcher;
  }
}
