/*
 * Makes LoginViewModelImpl known to Hilt. KeyModule adds its class name to a string set, and
 * BindsModule maps that same name to the view model as a ViewModel.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModelImpl_HiltModules {
  private LoginViewModelImpl_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the @StringKey in BindsModule character for character, or the set and the map
      // would not line up.
      return "com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.LoginViewModelImpl";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.LoginViewModelImpl")
    public abstract ViewModel binds(LoginViewModelImpl vm);
  }
}
