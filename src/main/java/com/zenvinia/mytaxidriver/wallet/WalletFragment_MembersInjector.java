/*
 * Fills a WalletFragment's navigation dispatcher field for Dagger. The provider given at
 * construction is asked once per injectMembers call, and the static setter assigns that result
 * straight to the fragment's field.
 */
package com.zenvinia.mytaxidriver.wallet;

import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigationDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  // Queried anew on each injection, so whether fragments share one dispatcher depends on the
  // provider's scope.
  private final Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider;

  public WalletFragment_MembersInjector(
      Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider) {
    this.driverAppNavigationDispatcherProvider = driverAppNavigationDispatcherProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<DriverAppNavigationDispatcher> driverAppNavigationDispatcherProvider) {
    return new WalletFragment_MembersInjector(driverAppNavigationDispatcherProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    injectDriverAppNavigationDispatcher(instance, driverAppNavigationDispatcherProvider.get());
  }

  // Assigns directly to the field, so the field must stay visible to this package. The value is
  // stored without a null check.
  public static void injectDriverAppNavigationDispatcher(WalletFragment instance,
      DriverAppNavigationDispatcher driverAppNavigationDispatcher) {
    instance.driverAppNavigationDispatcher = driverAppNavigationDispatcher;
  }
}
