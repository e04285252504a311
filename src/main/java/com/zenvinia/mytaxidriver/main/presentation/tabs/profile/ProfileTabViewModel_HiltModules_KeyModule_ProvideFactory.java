/*
 * Supplies the ProfileTabViewModel key string through a single shared factory. Both get and
 * provide delegate to KeyModule.provide and reject a null result.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileTabViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance on first access to InstanceHolder, so create hands back the
     * same object every time without any locking.
     */
    private static final ProfileTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
