/*
 * Dagger factory for ManufacturersViewModelImpl's key string. create() returns a single instance
 * kept in a nested holder, and get() and provide() return KeyModule's string once it passes a null
 * check.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManufacturersViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManufacturersViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if KeyModule.provide() returns null.
    return Preconditions.checkNotNullFromProvides(ManufacturersViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ManufacturersViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManufacturersViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
