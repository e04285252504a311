/*
 * Registers OrderViewModel with Hilt through two modules. BindsModule, in the view model
 * component, binds the injected OrderViewModel into the ViewModel map under its fully qualified
 * class name. KeyModule, in the activity-retained component, adds the same name to the key set, so
 * both strings must be kept identical. The private constructors prevent instantiation.
 */
package com.zenvinia.mytaxidriver.old.presentation.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderViewModel_HiltModules {
  private OrderViewModel_HiltModules() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.old.presentation.order.OrderViewModel")
    public abstract ViewModel binds(OrderViewModel vm);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.old.presentation.order.OrderViewModel";
    }
  }
}
