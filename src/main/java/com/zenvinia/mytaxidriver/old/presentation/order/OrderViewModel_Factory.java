/*
 * Supplies OrderViewModel for dependency injection: each get or newInstance call constructs a new
 * view model, while create hands back one shared factory from a lazily initialized holder.
 */
package com.zenvinia.mytaxidriver.old.presentation.order;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  @Override
  public OrderViewModel get() {
    return newInstance();
  }

  public static OrderViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderViewModel newInstance() {
    return new OrderViewModel();
  }

  private static final class InstanceHolder {
    private static final OrderViewModel_Factory INSTANCE = new OrderViewModel_Factory();
  }
}
