/*
 * Turns KeyModule.provide into a Dagger Factory of String for the FaceIdViewModelImpl key. Because
 * it holds no state, create returns a single instance that the holder class builds lazily. provide
 * wraps the value in checkNotNullFromProvides, which throws on null.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceIdViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FaceIdViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FaceIdViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FaceIdViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaceIdViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
