/*
 * Registers FaceIdViewModelImpl for Hilt's view model lookup. BindsModule maps the instance to
 * ViewModel under the class's fully qualified name, and KeyModule adds that same name to a set of
 * strings. The two literals carry the identical name and must change together if the class is
 * renamed.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaceIdViewModelImpl_HiltModules {
  private FaceIdViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.FaceIdViewModelImpl")
    public abstract ViewModel binds(FaceIdViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.FaceIdViewModelImpl";
    }
  }
}
