/*
 * Registers ManufacturersViewModelImpl with Hilt through a key module and a binds module. The two
 * modules share one fully qualified class name string.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManufacturersViewModelImpl_HiltModules {
  private ManufacturersViewModelImpl_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly. The set entry marks the class as a Hilt
      // view model, and the map entry under that key provides it.
      return "com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.ManufacturersViewModelImpl";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.ManufacturersViewModelImpl")
    public abstract ViewModel binds(ManufacturersViewModelImpl vm);
  }
}
