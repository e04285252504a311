/*
 * Constructs MenuDirectionImpl around a Navigator taken from a provider: create stores the
 * provider, and get fetches a Navigator and calls newInstance, which builds a new direction on
 * every call.
 */
package com.zenvinia.mytaxidriver.menu.direction.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuDirectionImpl_Factory implements Factory<MenuDirectionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public MenuDirectionImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MenuDirectionImpl get() {
    // The Navigator is requested on each get, not once in the constructor, so each direction holds
    // whatever instance the provider returns at that moment.
    return newInstance(navigatorProvider.get());
  }

  public static MenuDirectionImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new MenuDirectionImpl_Factory(navigatorProvider);
  }

  public static MenuDirectionImpl newInstance(Navigator navigator) {
    return new MenuDirectionImpl(navigator);
  }
}
