/*
 * Supplies the list view model's name string to Dagger as a Factory<String>. get() delegates to
 * the static provide(), which takes KeyModule.provide() and fails on null.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * The holder keeps one shared instance, built the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final NotificationViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
