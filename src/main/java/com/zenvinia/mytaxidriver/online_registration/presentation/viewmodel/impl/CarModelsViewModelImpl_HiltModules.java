/*
 * Registers CarModelsViewModelImpl with Hilt. KeyModule contributes the class's full name to a set
 * of strings, and BindsModule binds the view model into a ViewModel map under that name.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CarModelsViewModelImpl_HiltModules {
  private CarModelsViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarModelsViewModelImpl";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value equals the string from KeyModule.provide, tying the set entry to this
     * map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarModelsViewModelImpl")
    public abstract ViewModel binds(CarModelsViewModelImpl vm);
  }
}
