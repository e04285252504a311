/*
 * Registers PermissionsListViewModelImpl with Hilt through two modules. BindsModule puts the view
 * model into a map of ViewModel bindings keyed by its fully qualified class name, and KeyModule
 * adds that same name to a set of strings.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PermissionsListViewModelImpl_HiltModules {
  private PermissionsListViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.permissions.presentation.viewmodel.impl.PermissionsListViewModelImpl")
    public abstract ViewModel binds(PermissionsListViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.permissions.presentation.viewmodel.impl.PermissionsListViewModelImpl";
    }
  }
}
