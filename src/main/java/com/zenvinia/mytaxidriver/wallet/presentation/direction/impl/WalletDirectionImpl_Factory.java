/*
 * Builds WalletDirectionImpl for Dagger from two providers, a Navigator and a DriverAppNavigator.
 * The constructor stores the providers and get() resolves them on every call. create() wraps the
 * providers in a factory, while newInstance() skips them and takes ready objects.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.direction.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletDirectionImpl_Factory implements Factory<WalletDirectionImpl> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<DriverAppNavigator> driverAppNavigatorProvider;

  public WalletDirectionImpl_Factory(Provider<Navigator> navigatorProvider,
      Provider<DriverAppNavigator> driverAppNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.driverAppNavigatorProvider = driverAppNavigatorProvider;
  }

  @Override
  public WalletDirectionImpl get() {
    // Each call asks both providers again and builds a new object; the factory keeps no instance
    // of its own.
    return newInstance(navigatorProvider.get(), driverAppNavigatorProvider.get());
  }

  public static WalletDirectionImpl_Factory create(Provider<Navigator> navigatorProvider,
      Provider<DriverAppNavigator> driverAppNavigatorProvider) {
    return new WalletDirectionImpl_Factory(navigatorProvider, driverAppNavigatorProvider);
  }

  public static WalletDirectionImpl newInstance(Navigator navigator,
      DriverAppNavigator driverAppNavigator) {
    return new WalletDirectionImpl(navigator, driverAppNavigator);
  }
}
