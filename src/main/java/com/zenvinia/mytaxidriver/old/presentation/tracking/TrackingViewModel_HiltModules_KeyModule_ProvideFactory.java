/*
 * Wraps TrackingViewModel_HiltModules.KeyModule.provide as a shared Dagger Factory for its
 * class-name string, created lazily through InstanceHolder.
 */
package com.zenvinia.mytaxidriver.old.presentation.tracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrackingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at once if the module method ever returns null, so the set never receives a null key.
    return Preconditions.checkNotNullFromProvides(TrackingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TrackingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrackingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
