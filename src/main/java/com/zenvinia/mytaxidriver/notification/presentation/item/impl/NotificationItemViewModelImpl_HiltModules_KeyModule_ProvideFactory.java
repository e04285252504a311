/*
 * Exposes KeyModule's view-model name to Dagger as a Factory<String>. Both get() and the static
 * provide() call KeyModule.provide() and pass the result through checkNotNullFromProvides, which
 * throws on null.
 */
package com.zenvinia.mytaxidriver.notification.presentation.item.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationItemViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationItemViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationItemViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds the single shared factory when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NotificationItemViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationItemViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
