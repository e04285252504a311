/*
 * Wraps KeyModule.provide as a Dagger Factory of strings: get and the static provide both return
 * the key name after Preconditions.checkNotNullFromProvides, which throws if it is null.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GlobalOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GlobalOrderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder for the one instance create returns; the factory has no fields, so that one
   * instance serves every caller.
   */
  private static final class InstanceHolder {
    private static final GlobalOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlobalOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
