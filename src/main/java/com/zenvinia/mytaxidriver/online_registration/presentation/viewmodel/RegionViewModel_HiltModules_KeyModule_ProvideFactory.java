/*
 * Serves the RegionViewModel key string from RegionViewModel_HiltModules.KeyModule as a Dagger
 * Factory, using one shared instance held in a lazily loaded holder class.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(RegionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RegionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
