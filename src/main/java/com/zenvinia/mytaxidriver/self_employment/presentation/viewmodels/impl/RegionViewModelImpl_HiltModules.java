/*
 * Makes RegionViewModelImpl visible to Hilt's view model lookup. BindsModule binds the instance
 * into a map of ViewModel keyed by the class's fully qualified name, and KeyModule places the same
 * name into a set of strings. Both literals must stay identical when the class is renamed.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegionViewModelImpl_HiltModules {
  private RegionViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.RegionViewModelImpl")
    public abstract ViewModel binds(RegionViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.RegionViewModelImpl";
    }
  }
}
