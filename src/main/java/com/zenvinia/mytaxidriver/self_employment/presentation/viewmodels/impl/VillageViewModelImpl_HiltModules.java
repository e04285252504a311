/*
 * Declares two Dagger modules keyed by VillageViewModelImpl's class name: one binds the view model
 * into a string-keyed ViewModel map, and the other adds that name to a string set.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VillageViewModelImpl_HiltModules {
  private VillageViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.VillageViewModelImpl")
    public abstract ViewModel binds(VillageViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Returns the same text as the StringKey above; changing one without the other would make
      // the set entry and the map key name different entries.
      return "com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.VillageViewModelImpl";
    }
  }
}
