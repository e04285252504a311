/*
 * Builds KazanNavigationImpl objects. The factory keeps a Provider of Navigator, and each get()
 * draws one Navigator and passes it to the KazanNavigationImpl constructor through newInstance.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.navigation.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KazanNavigationImpl_Factory implements Factory<KazanNavigationImpl> {
  private final Provider<Navigator> navigatorGraphProvider;

  public KazanNavigationImpl_Factory(Provider<Navigator> navigatorGraphProvider) {
    this.navigatorGraphProvider = navigatorGraphProvider;
  }

  @Override
  public KazanNavigationImpl get() {
    // Nothing is cached here: each call builds a new KazanNavigationImpl around whatever Navigator
    // the provider returns.
    return newInstance(navigatorGraphProvider.get());
  }

  public static KazanNavigationImpl_Factory create(Provider<Navigator> navigatorGraphProvider) {
    return new KazanNavigationImpl_Factory(navigatorGraphProvider);
  }

  public static KazanNavigationImpl newInstance(Navigator navigatorGraph) {
    return new KazanNavigationImpl(navigatorGraph);
  }
}
