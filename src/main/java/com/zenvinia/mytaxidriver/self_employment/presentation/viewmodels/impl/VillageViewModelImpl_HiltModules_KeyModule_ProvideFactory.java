/*
 * Supplies the view model key string from KeyModule.provide as a Dagger Factory, sharing one
 * stateless factory instance and rejecting a null result through checkNotNullFromProvides.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VillageViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VillageViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VillageViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final VillageViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new VillageViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
