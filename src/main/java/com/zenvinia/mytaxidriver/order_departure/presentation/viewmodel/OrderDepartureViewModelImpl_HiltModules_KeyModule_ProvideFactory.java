/*
 * Provides the view model key string to Dagger. Both get() and the static provide() delegate to
 * KeyModule.provide() and reject a null result. create() hands out one shared stateless instance.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDepartureViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderDepartureViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the single INSTANCE is created lazily
    // and reused by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, because this @Provides
    // method is not marked nullable.
    return Preconditions.checkNotNullFromProvides(OrderDepartureViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderDepartureViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDepartureViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
