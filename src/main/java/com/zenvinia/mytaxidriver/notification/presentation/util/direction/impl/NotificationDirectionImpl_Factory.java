/*
 * Builds NotificationDirectionImpl objects for Dagger around a Navigator provider. get() fetches a
 * Navigator and passes it through newInstance to the constructor, while create() makes the factory
 * from a given provider. Each get() returns a new NotificationDirectionImpl; whether they share
 * one Navigator depends on how that provider is scoped.
 */
package com.zenvinia.mytaxidriver.notification.presentation.util.direction.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationDirectionImpl_Factory implements Factory<NotificationDirectionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public NotificationDirectionImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NotificationDirectionImpl get() {
    return newInstance(navigatorProvider.get());
  }

  public static NotificationDirectionImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new NotificationDirectionImpl_Factory(navigatorProvider);
  }

  public static NotificationDirectionImpl newInstance(Navigator navigator) {
    return new NotificationDirectionImpl(navigator);
  }
}
