/*
 * Serves the PhotoControlViewModelImpl class name from KeyModule as a Factory of String, with one
 * shared factory instance behind create().
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast if the provided name is null; with the string literal KeyModule returns, the
    // check always passes and the same name comes back on every get().
    return Preconditions.checkNotNullFromProvides(PhotoControlViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
