/*
 * Supplies OrderDeliverDetailsViewModel instances to Dagger through a shared, stateless factory;
 * each get call builds a fresh view model that takes no dependencies.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderDeliveryDetails;

import dagger.internal.Factory;

public final class OrderDeliverDetailsViewModel_Factory implements Factory<OrderDeliverDetailsViewModel> {
  @Override
  public OrderDeliverDetailsViewModel get() {
    return newInstance();
  }

  public static OrderDeliverDetailsViewModel_Factory create() {
    // The same factory object is returned every time, and it is created lazily when InstanceHolder
    // is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static OrderDeliverDetailsViewModel newInstance() {
    return new OrderDeliverDetailsViewModel();
  }

  private static final class InstanceHolder {
    private static final OrderDeliverDetailsViewModel_Factory INSTANCE = new OrderDeliverDetailsViewModel_Factory();
  }
}
