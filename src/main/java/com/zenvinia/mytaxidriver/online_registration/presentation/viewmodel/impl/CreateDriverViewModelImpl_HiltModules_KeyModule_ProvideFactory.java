/*
 * Exposes the CreateDriverViewModelImpl key from CreateDriverViewModelImpl_HiltModules.KeyModule
 * as a Dagger Factory, with one shared instance returned by create.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateDriverViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateDriverViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateDriverViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * The factory is held in a nested class, so the shared instance is built on first use of
   * INSTANCE, and JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final CreateDriverViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateDriverViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
