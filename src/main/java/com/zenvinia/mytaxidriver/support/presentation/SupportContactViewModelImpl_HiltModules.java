/*
 * Registers SupportContactViewModelImpl with Hilt's ViewModel support through two Dagger modules.
 * BindsModule maps the instance under its class name, and KeyModule contributes that same name to
 * a string set.
 */
package com.zenvinia.mytaxidriver.support.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupportContactViewModelImpl_HiltModules {
  private SupportContactViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule returns character for character.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.support.presentation.SupportContactViewModelImpl")
    public abstract ViewModel binds(SupportContactViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.support.presentation.SupportContactViewModelImpl";
    }
  }
}
