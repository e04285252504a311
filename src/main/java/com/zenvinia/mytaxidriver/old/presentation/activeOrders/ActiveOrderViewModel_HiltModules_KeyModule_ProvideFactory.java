/*
 * Supplies the view model key string by delegating to KeyModule.provide; checkNotNullFromProvides
 * throws a NullPointerException if that method returns null. create hands out one shared instance,
 * created lazily through the holder class.
 */
package com.zenvinia.mytaxidriver.old.presentation.activeOrders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActiveOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActiveOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActiveOrderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ActiveOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActiveOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
