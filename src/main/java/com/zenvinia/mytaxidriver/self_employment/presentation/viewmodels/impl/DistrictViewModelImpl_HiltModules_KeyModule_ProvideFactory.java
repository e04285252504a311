/*
 * Wraps KeyModule.provide as a stateless Dagger Factory of String for the DistrictViewModelImpl
 * key. create returns one shared instance that the holder class builds lazily. provide runs the
 * value through checkNotNullFromProvides, which throws rather than returning null.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DistrictViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DistrictViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DistrictViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DistrictViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new DistrictViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
