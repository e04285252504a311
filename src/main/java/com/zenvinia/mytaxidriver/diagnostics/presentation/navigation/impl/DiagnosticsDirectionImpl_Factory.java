/*
 * Builds DiagnosticsDirectionImpl around a Navigator. The factory keeps the Navigator Provider
 * given to create(). On each get() it resolves that provider and passes the result to newInstance,
 * which only invokes the constructor. Any navigation state therefore lives in whatever Navigator
 * the provider supplies.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.navigation.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosticsDirectionImpl_Factory implements Factory<DiagnosticsDirectionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public DiagnosticsDirectionImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DiagnosticsDirectionImpl get() {
    return newInstance(navigatorProvider.get());
  }

  public static DiagnosticsDirectionImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new DiagnosticsDirectionImpl_Factory(navigatorProvider);
  }

  public static DiagnosticsDirectionImpl newInstance(Navigator navigator) {
    return new DiagnosticsDirectionImpl(navigator);
  }
}
