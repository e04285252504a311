/*
 * Registers MainViewModelImpl with Hilt's view model lookup. BindsModule puts the view model into
 * the Hilt ViewModel map under its full class name. KeyModule adds that name to the Hilt key set,
 * which lists the view models Hilt can create.
 */
package com.zenvinia.mytaxidriver.main.presentation.viewmodels.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModelImpl_HiltModules {
  private MainViewModelImpl_HiltModules() {
  }

  /**
   * This is installed in the per-view-model component, so the binding is resolved there each time
   * such a view model is created.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.main.presentation.viewmodels.impl.MainViewModelImpl")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModelImpl vm);

    private BindsModule() {
    }
  }

  /**
   * This is installed at the activity-retained level, so the key set is available before any view
   * model component exists.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the StringKey above, or the key set would name a view model the map cannot
      // supply.
      return "com.zenvinia.mytaxidriver.main.presentation.viewmodels.impl.MainViewModelImpl";
    }

    private KeyModule() {
    }
  }
}
