/*
 * Registers TariffOrderViewModel for Hilt view-model lookup. BindsModule puts the view model into
 * a map of ViewModel keyed by its class name, and KeyModule adds the same name to a set of
 * strings.
 */
package com.zenvinia.mytaxidriver.tariff.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TariffOrderViewModel_HiltModules {
  private TariffOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.tariff.presentation.TariffOrderViewModel")
    public abstract ViewModel binds(TariffOrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey above exactly, or the key set and the map would
      // disagree.
      return "com.zenvinia.mytaxidriver.tariff.presentation.TariffOrderViewModel";
    }
  }
}
