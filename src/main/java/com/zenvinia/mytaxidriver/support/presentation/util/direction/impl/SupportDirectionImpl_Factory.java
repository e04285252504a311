/*
 * Builds SupportDirectionImpl objects for Dagger. The factory keeps a Provider of Navigator, and
 * each get pulls a Navigator from it and passes it to the static newInstance, which calls the
 * constructor.
 */
package com.zenvinia.mytaxidriver.support.presentation.util.direction.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportDirectionImpl_Factory implements Factory<SupportDirectionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public SupportDirectionImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SupportDirectionImpl get() {
    // Each call makes a new SupportDirectionImpl, and whether the Navigator is shared depends only
    // on the provider given.
    return newInstance(navigatorProvider.get());
  }

  public static SupportDirectionImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new SupportDirectionImpl_Factory(navigatorProvider);
  }

  public static SupportDirectionImpl newInstance(Navigator navigator) {
    return new SupportDirectionImpl(navigator);
  }
}
