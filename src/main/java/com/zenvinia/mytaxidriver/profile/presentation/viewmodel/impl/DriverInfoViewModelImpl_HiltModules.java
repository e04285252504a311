/*
 * Holds two Dagger modules that register DriverInfoViewModelImpl with Hilt's ViewModel support.
 * One binds the class into a map of ViewModels keyed by its fully qualified name, and the other
 * adds that same name to a set of keys.
 */
package com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DriverInfoViewModelImpl_HiltModules {
  private DriverInfoViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to the string that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.DriverInfoViewModelImpl")
    public abstract ViewModel binds(DriverInfoViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.DriverInfoViewModelImpl";
    }
  }
}
