/*
 * Registers CreateDriverViewModelImpl with Hilt. KeyModule contributes the class's full name to a
 * set of strings, and BindsModule binds the view model into a ViewModel map under that name.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateDriverViewModelImpl_HiltModules {
  private CreateDriverViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CreateDriverViewModelImpl";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is identical to the KeyModule string, linking the set entry to this binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CreateDriverViewModelImpl")
    public abstract ViewModel binds(CreateDriverViewModelImpl vm);
  }
}
