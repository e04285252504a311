/*
 * Registers DiagnosticsViewModelImpl with Hilt's view model support through two Dagger modules
 * that share one string key. BindsModule puts the instance into a map of ViewModel keyed by the
 * class name. KeyModule adds that same name to a set of keys.
 */
package com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DiagnosticsViewModelImpl_HiltModules {
  private DiagnosticsViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name written out literally, and it matches the string
     * that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.impl.DiagnosticsViewModelImpl")
    public abstract ViewModel binds(DiagnosticsViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.impl.DiagnosticsViewModelImpl";
    }
  }
}
