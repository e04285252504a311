/*
 * Exposes KeyModule.provide() as a Factory of String, reusing one lazily created instance and
 * checking that the returned name is not null.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoControlStatusViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoControlStatusViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded on the first call, so the single instance is created lazily and
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PhotoControlStatusViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PhotoControlStatusViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoControlStatusViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
