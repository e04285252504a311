/*
 * Serves the CarModelsViewModelImpl key from CarModelsViewModelImpl_HiltModules.KeyModule as a
 * Dagger Factory; get and provide both return that string.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarModelsViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarModelsViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CarModelsViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class keeps a single factory that the JVM creates on first access, and create
   * returns it each time.
   */
  private static final class InstanceHolder {
    private static final CarModelsViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarModelsViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
