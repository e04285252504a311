/*
 * Constructs PhotoControlNavigationImpl from two navigators, a DriverAppNavigator and a Navigator,
 * each reached through its own provider field. get() resolves both and forwards them to
 * newInstance in that order.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.navigation.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoControlNavigationImpl_Factory implements Factory<PhotoControlNavigationImpl> {
  private final Provider<DriverAppNavigator> navigatorProvider;

  /**
   * Supplies the second constructor argument; swapping it with navigatorProvider would not
   * compile, because the two types differ.
   */
  private final Provider<Navigator> navigatorGraphProvider;

  public PhotoControlNavigationImpl_Factory(Provider<DriverAppNavigator> navigatorProvider,
      Provider<Navigator> navigatorGraphProvider) {
    this.navigatorProvider = navigatorProvider;
    this.navigatorGraphProvider = navigatorGraphProvider;
  }

  @Override
  public PhotoControlNavigationImpl get() {
    return newInstance(navigatorProvider.get(), navigatorGraphProvider.get());
  }

  public static PhotoControlNavigationImpl_Factory create(
      Provider<DriverAppNavigator> navigatorProvider, Provider<Navigator> navigatorGraphProvider) {
    // Only wraps the providers; no navigator is obtained until get() is called.
    return new PhotoControlNavigationImpl_Factory(navigatorProvider, navigatorGraphProvider);
  }

  public static PhotoControlNavigationImpl newInstance(DriverAppNavigator navigator,
      Navigator navigatorGraph) {
    return new PhotoControlNavigationImpl(navigator, navigatorGraph);
  }
}
