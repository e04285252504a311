/*
 * Exposes the RatingPriorityViewModel key string from
 * RatingPriorityViewModel_HiltModules.KeyModule as a Dagger Factory of String, backed by one
 * shared instance.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingPriorityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RatingPriorityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so create() hands back the single holder instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null result from the @Provides method, so a null key
    // fails here and is never added to the set.
    return Preconditions.checkNotNullFromProvides(RatingPriorityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class on first access, so this instance is built lazily and
     * only once.
     */
    private static final RatingPriorityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingPriorityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
