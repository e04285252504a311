/*
 * Wraps KeyModule.provide() as a Factory<String>, and create() returns one lazily built shared
 * instance.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderFinishViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderFinishViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so a null key cannot reach the caller.
    return Preconditions.checkNotNullFromProvides(OrderFinishViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderFinishViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderFinishViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
