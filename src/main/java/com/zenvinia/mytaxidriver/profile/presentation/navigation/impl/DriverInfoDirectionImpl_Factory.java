/*
 * Builds DriverInfoDirectionImpl for Dagger from a Navigator provider. get() resolves the
 * navigator and passes it to newInstance, which calls the constructor.
 */
package com.zenvinia.mytaxidriver.profile.presentation.navigation.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverInfoDirectionImpl_Factory implements Factory<DriverInfoDirectionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public DriverInfoDirectionImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DriverInfoDirectionImpl get() {
    // The navigator is fetched on every get(), so each new DriverInfoDirectionImpl receives
    // whatever instance the Navigator binding hands out at that moment.
    return newInstance(navigatorProvider.get());
  }

  public static DriverInfoDirectionImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new DriverInfoDirectionImpl_Factory(navigatorProvider);
  }

  public static DriverInfoDirectionImpl newInstance(Navigator navigator) {
    return new DriverInfoDirectionImpl(navigator);
  }
}
