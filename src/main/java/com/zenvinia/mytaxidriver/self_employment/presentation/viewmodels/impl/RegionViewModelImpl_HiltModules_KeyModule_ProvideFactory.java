/*
 * Presents KeyModule.provide as a stateless Dagger Factory of String for the RegionViewModelImpl
 * key. create hands out one instance that the holder class builds lazily. provide routes the value
 * through checkNotNullFromProvides, which throws if it is null.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegionViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegionViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegionViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegionViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegionViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
