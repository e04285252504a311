/*
 * Wraps KeyModule.provide() for SelfInspectionViewModelImpl as a stateless Factory of String;
 * get() and the static provide() both return the same null-checked class name.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelfInspectionViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelfInspectionViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelfInspectionViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when create() first touches InstanceHolder, so one instance serves every caller.
     */
    private static final SelfInspectionViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelfInspectionViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
