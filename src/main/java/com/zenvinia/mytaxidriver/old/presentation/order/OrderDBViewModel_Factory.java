/*
 * Supplies OrderDBViewModel for dependency injection: get and newInstance each construct a new
 * view model, while create returns one shared factory held in a lazily initialized holder class.
 */
package com.zenvinia.mytaxidriver.old.presentation.order;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDBViewModel_Factory implements Factory<OrderDBViewModel> {
  @Override
  public OrderDBViewModel get() {
    return newInstance();
  }

  public static OrderDBViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderDBViewModel newInstance() {
    return new OrderDBViewModel();
  }

  private static final class InstanceHolder {
    private static final OrderDBViewModel_Factory INSTANCE = new OrderDBViewModel_Factory();
  }
}
