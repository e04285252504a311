/*
 * Builds OrderHistoryDirectionImpl objects for Dagger, taking the Navigator from an injected
 * Provider each time get() runs.
 */
package com.zenvinia.mytaxidriver.order_history.utils.navigation.impl;

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryDirectionImpl_Factory implements Factory<OrderHistoryDirectionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public OrderHistoryDirectionImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OrderHistoryDirectionImpl get() {
    // The Navigator provider is asked on every call, so whether instances share one Navigator
    // depends on that provider's binding; a new OrderHistoryDirectionImpl is made each time.
    return newInstance(navigatorProvider.get());
  }

  public static OrderHistoryDirectionImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new OrderHistoryDirectionImpl_Factory(navigatorProvider);
  }

  public static OrderHistoryDirectionImpl newInstance(Navigator navigator) {
    return new OrderHistoryDirectionImpl(navigator);
  }
}
