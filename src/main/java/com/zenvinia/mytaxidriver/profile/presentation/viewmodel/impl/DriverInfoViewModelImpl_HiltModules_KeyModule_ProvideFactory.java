/*
 * Exposes KeyModule.provide as a Factory of String, returning the DriverInfoViewModelImpl key
 * after a non-null check. One stateless instance is shared through a lazily initialized holder
 * class.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverInfoViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DriverInfoViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DriverInfoViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE thread-safely on first use of create(), with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final DriverInfoViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new DriverInfoViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
