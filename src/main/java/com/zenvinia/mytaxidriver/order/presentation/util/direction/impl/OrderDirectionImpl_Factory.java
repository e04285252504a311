/*
 * Builds OrderDirectionImpl objects for Dagger's Factory interface. get() pulls a Navigator from
 * the stored provider and passes it to newInstance, which calls the constructor, and create wraps
 * a provider in a new factory. Each get() call therefore yields a new OrderDirectionImpl.
 */
package com.zenvinia.mytaxidriver.order.presentation.util.direction.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDirectionImpl_Factory implements Factory<OrderDirectionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public OrderDirectionImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OrderDirectionImpl get() {
    return newInstance(navigatorProvider.get());
  }

  public static OrderDirectionImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new OrderDirectionImpl_Factory(navigatorProvider);
  }

  public static OrderDirectionImpl newInstance(Navigator navigator) {
    return new OrderDirectionImpl(navigator);
  }
}
