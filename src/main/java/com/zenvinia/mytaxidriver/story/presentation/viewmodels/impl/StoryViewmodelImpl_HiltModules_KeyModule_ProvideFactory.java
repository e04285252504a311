/*
 * Supplies StoryViewmodelImpl's class-name key to Dagger's string set. Both get() and provide()
 * return it after a null check that throws if KeyModule.provide() returns null.
 */
package com.zenvinia.mytaxidriver.story.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoryViewmodelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoryViewmodelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoryViewmodelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates the single shared factory on first use of create(), and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final StoryViewmodelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryViewmodelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
