/*
 * Registers DocsPhotoControlViewModelImpl with Hilt through two Dagger modules. Both modules must
 * carry the same fully qualified class name string.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DocsPhotoControlViewModelImpl_HiltModules {
  private DocsPhotoControlViewModelImpl_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly. The entry in this set marks the class as
      // a Hilt view model, and the map entry under the same key is what yields its instance.
      return "com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.DocsPhotoControlViewModelImpl";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.DocsPhotoControlViewModelImpl")
    public abstract ViewModel binds(DocsPhotoControlViewModelImpl vm);
  }
}
