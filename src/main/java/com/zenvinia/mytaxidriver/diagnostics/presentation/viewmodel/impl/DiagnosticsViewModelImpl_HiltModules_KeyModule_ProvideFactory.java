/*
 * Supplies the DiagnosticsViewModelImpl key string from KeyModule.provide as a Dagger Factory. The
 * factory has no dependencies, so create() always returns one shared instance. get() only
 * delegates to the static provide().
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiagnosticsViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiagnosticsViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DiagnosticsViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating the shared instance until create() first touches it. It
     * relies on JVM class initialization to make that creation thread-safe.
     */
    private static final DiagnosticsViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiagnosticsViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
