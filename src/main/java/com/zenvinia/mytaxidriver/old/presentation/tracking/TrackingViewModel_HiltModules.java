/*
 * Registers TrackingViewModel with Hilt: BindsModule maps its fully qualified class name to the
 * view model in a ViewModel map, and KeyModule adds that same name to a string set.
 */
package com.zenvinia.mytaxidriver.old.presentation.tracking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrackingViewModel_HiltModules {
  private TrackingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key identical to KeyModule's string so both entries refer to the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.old.presentation.tracking.TrackingViewModel")
    public abstract ViewModel binds(TrackingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.old.presentation.tracking.TrackingViewModel";
    }
  }
}
