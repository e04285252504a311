/*
 * Exposes the TrustedDriverViewModel key from TrustedDriverViewModel_HiltModules.KeyModule as a
 * Dagger Factory of String, backed by one shared instance.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrustedDriverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrustedDriverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so create() returns the same instance every time instead of
    // allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() is turned into an exception here instead of entering the
    // set.
    return Preconditions.checkNotNullFromProvides(TrustedDriverViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * This is built lazily and once, when InstanceHolder is first touched through create().
     */
    private static final TrustedDriverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrustedDriverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
