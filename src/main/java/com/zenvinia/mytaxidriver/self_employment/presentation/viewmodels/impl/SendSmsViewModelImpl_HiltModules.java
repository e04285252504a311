/*
 * Registers SendSmsViewModelImpl with Hilt's view model lookup. BindsModule binds the instance
 * into a map of ViewModel keyed by the class's fully qualified name, and KeyModule adds the same
 * name to a set of strings. Both literals carry one identical name and must change together.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendSmsViewModelImpl_HiltModules {
  private SendSmsViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.SendSmsViewModelImpl")
    public abstract ViewModel binds(SendSmsViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.SendSmsViewModelImpl";
    }
  }
}
