/*
 * Exposes the AboutMeViewModelImpl key from AboutMeViewModelImpl_HiltModules.KeyModule as a Dagger
 * Factory of String, backed by one shared instance.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutMeViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AboutMeViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so create() hands out the same single instance every time.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null returned by KeyModule.provide() makes checkNotNullFromProvides throw, so the set
    // never receives a null key.
    return Preconditions.checkNotNullFromProvides(AboutMeViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This is built lazily, once, when InstanceHolder is first loaded.
     */
    private static final AboutMeViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutMeViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
