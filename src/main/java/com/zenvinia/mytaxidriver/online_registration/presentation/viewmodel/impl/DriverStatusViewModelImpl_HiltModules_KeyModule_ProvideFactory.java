/*
 * Dagger factory for DriverStatusViewModelImpl's key string. create() returns one holder-held
 * instance, and get() delegates to provide(), which null-checks the KeyModule result.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverStatusViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DriverStatusViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() would raise NullPointerException here rather than enter the
    // key set.
    return Preconditions.checkNotNullFromProvides(DriverStatusViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DriverStatusViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new DriverStatusViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
