/*
 * Exposes the CarColorsViewModelImpl key from CarColorsViewModelImpl_HiltModules.KeyModule as a
 * Dagger Factory, shared through a single instance kept in a holder class.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarColorsViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarColorsViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CarColorsViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * The nested class is initialized only on first use of INSTANCE, so create builds the shared
   * factory lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CarColorsViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarColorsViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
