/*
 * Exposes the view-model name string from KeyModule as a Dagger Factory through one shared
 * instance that holds no state.
 */
package com.zenvinia.mytaxidriver.menu.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MenuViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder is initialised on first access, so the single instance is created lazily
    // and only once by JVM class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(MenuViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MenuViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new MenuViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
