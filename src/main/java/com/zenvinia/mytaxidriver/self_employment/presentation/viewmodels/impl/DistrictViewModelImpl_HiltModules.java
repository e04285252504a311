/*
 * Adds DistrictViewModelImpl to Hilt's view model registry. BindsModule binds the instance into a
 * map of ViewModel under the class's fully qualified name, and KeyModule contributes the same name
 * to a set of strings. Both literals hold the identical name, so a class rename has to change both
 * together.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DistrictViewModelImpl_HiltModules {
  private DistrictViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.DistrictViewModelImpl")
    public abstract ViewModel binds(DistrictViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.DistrictViewModelImpl";
    }
  }
}
