/*
 * Ties DriverStatusViewModelImpl into Hilt through a key module and a binds module. The two
 * modules have to use an identical fully qualified class name.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DriverStatusViewModelImpl_HiltModules {
  private DriverStatusViewModelImpl_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey below. The set entry says Hilt may build this class, and
      // the map entry under the same string resolves it to an instance.
      return "com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.DriverStatusViewModelImpl";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.DriverStatusViewModelImpl")
    public abstract ViewModel binds(DriverStatusViewModelImpl vm);
  }
}
