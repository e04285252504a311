/*
 * Offers KeyModule.provide as a Dagger Factory of String for the SelfEmploymentViewModelImpl key.
 * The factory keeps no state, so create returns one instance that the holder class creates lazily.
 * provide checks the value with checkNotNullFromProvides, which throws instead of returning null.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfEmploymentViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelfEmploymentViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelfEmploymentViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelfEmploymentViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfEmploymentViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
