/*
 * Registers OrderArrivingViewModelImpl for Hilt view-model lookup: BindsModule places the instance
 * in a ViewModel map under its fully qualified class name, and KeyModule contributes that same
 * name to a string set.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderArrivingViewModelImpl_HiltModules {
  private OrderArrivingViewModelImpl_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel.OrderArrivingViewModelImpl")
    public abstract ViewModel binds(OrderArrivingViewModelImpl vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule, or the map key and set entry would
      // name different classes.
      return "com.zenvinia.mytaxidriver.order_arriving.presentation.viewmodel.OrderArrivingViewModelImpl";
    }
  }
}
