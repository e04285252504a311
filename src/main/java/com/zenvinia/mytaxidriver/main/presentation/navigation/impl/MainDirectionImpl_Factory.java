/*
 * Builds MainDirectionImpl objects for Dagger: get() pulls a Navigator from the provider and hands
 * it to newInstance, which calls the constructor.
 */
package com.zenvinia.mytaxidriver.main.presentation.navigation.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainDirectionImpl_Factory implements Factory<MainDirectionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public MainDirectionImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MainDirectionImpl get() {
    // Each call constructs a new MainDirectionImpl, though the Navigator inside may be shared if
    // its binding returns the same one.
    return newInstance(navigatorProvider.get());
  }

  public static MainDirectionImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new MainDirectionImpl_Factory(navigatorProvider);
  }

  public static MainDirectionImpl newInstance(Navigator navigator) {
    return new MainDirectionImpl(navigator);
  }
}
