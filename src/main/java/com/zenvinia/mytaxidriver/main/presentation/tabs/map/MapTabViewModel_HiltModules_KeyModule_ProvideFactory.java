/*
 * Wraps KeyModule.provide() as a Factory of String. create() returns one shared instance held by
 * InstanceHolder, and get() returns the key after a null check.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(MapTabViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final MapTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
