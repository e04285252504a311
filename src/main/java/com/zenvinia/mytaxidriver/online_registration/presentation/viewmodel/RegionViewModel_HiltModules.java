/*
 * Registers RegionViewModel with Hilt through two Dagger modules. KeyModule adds the class's full
 * name to a set of strings, and BindsModule puts the view model into a ViewModel map under that
 * same name.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegionViewModel_HiltModules {
  private RegionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.RegionViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the same string that KeyModule.provide returns, so the set entry and this map
     * entry name one view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.RegionViewModel")
    public abstract ViewModel binds(RegionViewModel vm);
  }
}
