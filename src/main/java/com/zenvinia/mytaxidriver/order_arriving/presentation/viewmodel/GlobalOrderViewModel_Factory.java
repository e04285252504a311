/*
 * Supplies GlobalOrderViewModel instances to Dagger: get delegates to newInstance, which calls the
 * no-argument constructor, and create returns one shared factory.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel;

import dagger.internal.Factory;

public final class GlobalOrderViewModel_Factory implements Factory<GlobalOrderViewModel> {
  @Override
  public GlobalOrderViewModel get() {
    return newInstance();
  }

  public static GlobalOrderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GlobalOrderViewModel newInstance() {
    return new GlobalOrderViewModel();
  }

  /**
   * Holder class defers building the single factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final GlobalOrderViewModel_Factory INSTANCE = new GlobalOrderViewModel_Factory();
  }
}
