/*
 * Exposes KeyModule.provide as a Dagger Factory of String that yields the ConfirmSmsViewModelImpl
 * key. The factory holds no state, so create returns one instance that the holder class builds
 * lazily. provide passes the value through checkNotNullFromProvides, which throws instead of
 * returning null.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmSmsViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmSmsViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConfirmSmsViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConfirmSmsViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmSmsViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
