/*
 * Registers TariffViewModelImpl for Hilt view-model lookup. BindsModule puts the view model into a
 * map of ViewModel keyed by its full class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.zenvinia.mytaxidriver.tariff.presentation.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TariffViewModelImpl_HiltModules {
  private TariffViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.tariff.presentation.impl.TariffViewModelImpl")
    public abstract ViewModel binds(TariffViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds exactly, or the key set and the view-model
      // map would disagree.
      return "com.zenvinia.mytaxidriver.tariff.presentation.impl.TariffViewModelImpl";
    }
  }
}
