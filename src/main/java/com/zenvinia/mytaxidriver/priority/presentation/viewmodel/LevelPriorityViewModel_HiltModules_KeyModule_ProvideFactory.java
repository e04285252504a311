/*
 * Presents KeyModule's name string as a Dagger Factory. get() and the static provide() both call
 * KeyModule.provide and reject null. Being stateless, the factory is shared: create() always
 * returns the one instance held in a holder class. The JVM builds that instance when the holder is
 * first touched.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LevelPriorityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LevelPriorityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from KeyModule.provide would throw here, before it could reach the string set.
    return Preconditions.checkNotNullFromProvides(LevelPriorityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LevelPriorityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelPriorityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
