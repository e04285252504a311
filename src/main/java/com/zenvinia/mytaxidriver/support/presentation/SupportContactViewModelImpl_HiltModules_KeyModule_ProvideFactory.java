/*
 * Supplies SupportContactViewModelImpl's class-name key to Dagger's string set. get() and
 * provide() both return it after a null check that throws if KeyModule.provide() returns null.
 */
package com.zenvinia.mytaxidriver.support.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportContactViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupportContactViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SupportContactViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds the one shared factory when create() first runs, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final SupportContactViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportContactViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
