/*
 * Registers AboutTaxiParkViewModelImpl with Dagger. BindsModule places it in the ViewModel map
 * keyed by its fully qualified class name, and KeyModule contributes that same name to a string
 * set.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutTaxiParkViewModelImpl_HiltModules {
  private AboutTaxiParkViewModelImpl_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.AboutTaxiParkViewModelImpl")
    public abstract ViewModel binds(AboutTaxiParkViewModelImpl vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is kept identical to the @StringKey on binds above, so that the set entry and the map
      // key line up.
      return "com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.AboutTaxiParkViewModelImpl";
    }
  }
}
