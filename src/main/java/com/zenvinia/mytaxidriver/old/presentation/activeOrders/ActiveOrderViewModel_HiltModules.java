/*
 * Registers ActiveOrderViewModel with Hilt in two parts that must use the same string. KeyModule
 * adds the class name to a set of String keys, and BindsModule maps that same name to the view
 * model in a map of ViewModel.
 */
package com.zenvinia.mytaxidriver.old.presentation.activeOrders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class that contains the Hilt modules for injecting the {@link ActiveOrderViewModel}.
 */
public final class ActiveOrderViewModel_HiltModules {
  private ActiveOrderViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.old.presentation.activeOrders.ActiveOrderViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.old.presentation.activeOrders.ActiveOrderViewModel")
    public abstract ViewModel binds(ActiveOrderViewModel vm);
  }
}
