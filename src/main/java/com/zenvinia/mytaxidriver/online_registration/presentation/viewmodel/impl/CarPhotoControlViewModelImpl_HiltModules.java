/*
 * Registers CarPhotoControlViewModelImpl with Hilt through two Dagger modules. KeyModule adds the
 * class's full name to a string set, and BindsModule binds the view model into a ViewModel map
 * keyed by that name.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CarPhotoControlViewModelImpl_HiltModules {
  private CarPhotoControlViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarPhotoControlViewModelImpl";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key repeats the KeyModule string, so the two entries refer to one view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarPhotoControlViewModelImpl")
    public abstract ViewModel binds(CarPhotoControlViewModelImpl vm);
  }
}
