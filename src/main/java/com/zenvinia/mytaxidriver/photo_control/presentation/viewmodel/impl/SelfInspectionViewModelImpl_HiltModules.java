/*
 * Ties SelfInspectionViewModelImpl into Hilt's view-model lookup. BindsModule maps its full class
 * name to the instance as a ViewModel, and KeyModule adds that name to a set of strings.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelfInspectionViewModelImpl_HiltModules {
  private SelfInspectionViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.SelfInspectionViewModelImpl")
    public abstract ViewModel binds(SelfInspectionViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // A typo here would leave the set entry without a matching map key in BindsModule.
      return "com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.SelfInspectionViewModelImpl";
    }
  }
}
