/*
 * Supplies the class-name key of OrderHistoryDetailsViewModelImpl from KeyModule.provide, checked
 * for null. The factory holds no state, so one shared instance serves all callers.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderHistoryDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderHistoryDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderHistoryDetailsViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only on the first access to INSTANCE, which creates the shared
   * factory lazily and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final OrderHistoryDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderHistoryDetailsViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
