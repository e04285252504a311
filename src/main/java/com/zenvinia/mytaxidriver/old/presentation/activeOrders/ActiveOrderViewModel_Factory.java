/*
 * A Dagger Factory for ActiveOrderViewModel. get and newInstance build a new view model on every
 * call, while create returns one shared factory created lazily by the nested holder class.
 */
package com.zenvinia.mytaxidriver.old.presentation.activeOrders;

import dagger.internal.Factory;

public final class ActiveOrderViewModel_Factory implements Factory<ActiveOrderViewModel> {
  @Override
  public ActiveOrderViewModel get() {
    return newInstance();
  }

  public static ActiveOrderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveOrderViewModel newInstance() {
    return new ActiveOrderViewModel();
  }

  private static final class InstanceHolder {
    private static final ActiveOrderViewModel_Factory INSTANCE = new ActiveOrderViewModel_Factory();
  }
}
