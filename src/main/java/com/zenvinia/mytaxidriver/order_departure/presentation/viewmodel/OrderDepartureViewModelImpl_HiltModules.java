/*
 * Registers OrderDepartureViewModelImpl with Hilt through two modules. BindsModule places the view
 * model into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same
 * name to a set of strings. The two strings must be identical so the key set and the map entry
 * match.
 */
package com.zenvinia.mytaxidriver.order_departure.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderDepartureViewModelImpl_HiltModules {
  private OrderDepartureViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.order_departure.presentation.viewmodel.OrderDepartureViewModelImpl")
    public abstract ViewModel binds(OrderDepartureViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.order_departure.presentation.viewmodel.OrderDepartureViewModelImpl";
    }
  }
}
