/*
 * Supplies the CarPhotoControlViewModelImpl key from
 * CarPhotoControlViewModelImpl_HiltModules.KeyModule as a Dagger Factory, reusing one instance for
 * every create call.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarPhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarPhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(CarPhotoControlViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CarPhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarPhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
