/*
 * Registers OtpConfirmViewModelImpl with Hilt through two modules. Both modules must name the
 * class with the same fully qualified string.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OtpConfirmViewModelImpl_HiltModules {
  private OtpConfirmViewModelImpl_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule. The set entry lets Hilt treat the class
      // as one of its view models, and the map entry resolves the instance.
      return "com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.OtpConfirmViewModelImpl";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.OtpConfirmViewModelImpl")
    public abstract ViewModel binds(OtpConfirmViewModelImpl vm);
  }
}
