/*
 * Serves KeyModule's string key as a Dagger Factory by calling KeyModule.provide and rejecting a
 * null result.
 */
package com.zenvinia.mytaxidriver.order_accept.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderAcceptViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderAcceptViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // All callers share one instance, which the JVM creates the first time the nested holder class
    // is used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null; here it returns a literal.
    return Preconditions.checkNotNullFromProvides(OrderAcceptViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderAcceptViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderAcceptViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
