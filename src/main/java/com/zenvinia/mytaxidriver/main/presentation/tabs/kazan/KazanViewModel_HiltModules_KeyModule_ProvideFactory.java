/*
 * Exposes KeyModule's key string as a Factory of String, with one shared instance created lazily
 * through InstanceHolder and a null check each time the key is read.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.kazan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KazanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KazanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(KazanViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final KazanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KazanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
