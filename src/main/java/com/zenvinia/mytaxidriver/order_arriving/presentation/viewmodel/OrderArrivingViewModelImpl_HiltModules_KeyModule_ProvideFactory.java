/*
 * Exposes KeyModule.provide as a Dagger Factory of strings: get and the static provide return the
 * key name after Preconditions.checkNotNullFromProvides, which throws on null.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderArrivingViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderArrivingViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderArrivingViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single instance create returns; it is built on first access and shared since the
   * factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final OrderArrivingViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderArrivingViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
