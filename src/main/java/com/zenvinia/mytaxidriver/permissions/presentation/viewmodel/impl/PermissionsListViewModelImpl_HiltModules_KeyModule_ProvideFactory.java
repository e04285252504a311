/*
 * Exposes KeyModule.provide as a Dagger Factory<String>, returning the view model's class-name key
 * after a null check; create() hands out one shared instance.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsListViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PermissionsListViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path used by get() and by callers that skip the factory object.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PermissionsListViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PermissionsListViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new PermissionsListViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
