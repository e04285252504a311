/*
 * Registers ConfirmSmsViewModelImpl with Hilt's view model lookup. BindsModule puts the instance
 * into a map of ViewModel keyed by the class's fully qualified name, and KeyModule adds that same
 * name to a set of strings. The two literals spell the identical name, so renaming the class means
 * changing both.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmSmsViewModelImpl_HiltModules {
  private ConfirmSmsViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.ConfirmSmsViewModelImpl")
    public abstract ViewModel binds(ConfirmSmsViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.ConfirmSmsViewModelImpl";
    }
  }
}
