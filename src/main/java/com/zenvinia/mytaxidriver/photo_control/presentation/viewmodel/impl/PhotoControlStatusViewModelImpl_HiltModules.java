/*
 * Registers PhotoControlStatusViewModelImpl with Hilt's view-model lookup through two modules.
 * BindsModule adds it to a map of ViewModel keyed by its full class name, and KeyModule adds that
 * same name to a set of strings.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhotoControlStatusViewModelImpl_HiltModules {
  private PhotoControlStatusViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.PhotoControlStatusViewModelImpl")
    public abstract ViewModel binds(PhotoControlStatusViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey in BindsModule exactly, or the key set and the map
      // will disagree.
      return "com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.PhotoControlStatusViewModelImpl";
    }
  }
}
