/*
 * Makes PhotoControlViewModelImpl available as a ViewModel under its fully qualified class name.
 * BindsModule puts it into a string-keyed ViewModel map, and KeyModule adds the same name to a
 * string set.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PhotoControlViewModelImpl_HiltModules {
  private PhotoControlViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.PhotoControlViewModelImpl")
    public abstract ViewModel binds(PhotoControlViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string has to stay identical to the StringKey on binds, so that the set entry matches
      // a map key.
      return "com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.PhotoControlViewModelImpl";
    }
  }
}
