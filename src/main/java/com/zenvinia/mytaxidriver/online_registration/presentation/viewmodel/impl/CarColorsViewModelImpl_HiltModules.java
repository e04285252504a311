/*
 * Registers CarColorsViewModelImpl with Hilt. KeyModule contributes the class's full name to a
 * string set, and BindsModule binds the view model into a ViewModel map keyed by that name.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CarColorsViewModelImpl_HiltModules {
  private CarColorsViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarColorsViewModelImpl";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey repeats the string from KeyModule.provide, so both entries point at the same
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarColorsViewModelImpl")
    public abstract ViewModel binds(CarColorsViewModelImpl vm);
  }
}
