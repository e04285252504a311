/*
 * Supplies the CarFuelTypeViewModelImpl key string from
 * CarFuelTypeViewModelImpl_HiltModules.KeyModule as a Dagger Factory, with create always returning
 * one shared instance.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarFuelTypeViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarFuelTypeViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(CarFuelTypeViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CarFuelTypeViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarFuelTypeViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
