/*
 * Registers CarFuelTypeViewModelImpl with Hilt via two Dagger modules. KeyModule adds the class's
 * full name to a set of strings, and BindsModule maps that name to the view model as a ViewModel.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CarFuelTypeViewModelImpl_HiltModules {
  private CarFuelTypeViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarFuelTypeViewModelImpl";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string KeyModule.provide returns; changing one without the other
     * leaves the set entry and the map entry naming different keys.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarFuelTypeViewModelImpl")
    public abstract ViewModel binds(CarFuelTypeViewModelImpl vm);
  }
}
