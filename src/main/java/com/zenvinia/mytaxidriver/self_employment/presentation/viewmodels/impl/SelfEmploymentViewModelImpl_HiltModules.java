/*
 * Hooks SelfEmploymentViewModelImpl into Hilt's view model lookup. BindsModule binds the instance
 * into a map of ViewModel under the class's fully qualified name, and KeyModule adds that same
 * name to a set of strings. Because both literals hold the identical name, renaming the class
 * requires editing both.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelfEmploymentViewModelImpl_HiltModules {
  private SelfEmploymentViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.SelfEmploymentViewModelImpl")
    public abstract ViewModel binds(SelfEmploymentViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.SelfEmploymentViewModelImpl";
    }
  }
}
