/*
 * Supplies the OrderDBViewModel key string for dependency injection: get and provide both call
 * KeyModule.provide and pass its result through a null check. create returns one shared instance
 * held in a lazily initialized holder class.
 */
package com.zenvinia.mytaxidriver.old.presentation.order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDBViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderDBViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrderDBViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderDBViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDBViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
