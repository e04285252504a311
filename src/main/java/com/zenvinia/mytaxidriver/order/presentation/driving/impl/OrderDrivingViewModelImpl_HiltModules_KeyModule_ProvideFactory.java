/*
 * Exposes KeyModule.provide() as a Factory<String>, and create() hands out one shared instance.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDrivingViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderDrivingViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null key.
    return Preconditions.checkNotNullFromProvides(OrderDrivingViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building the instance until create() first touches it, and class
     * initialization runs this only once.
     */
    private static final OrderDrivingViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDrivingViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
