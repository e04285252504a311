/*
 * Registers GlobalOrderViewModel for Hilt view-model lookup: BindsModule puts it into a ViewModel
 * map keyed by its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GlobalOrderViewModel_HiltModules {
  private GlobalOrderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel.GlobalOrderViewModel")
    public abstract ViewModel binds(GlobalOrderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule so both registrations name the same class.
      return "com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel.GlobalOrderViewModel";
    }
  }
}
