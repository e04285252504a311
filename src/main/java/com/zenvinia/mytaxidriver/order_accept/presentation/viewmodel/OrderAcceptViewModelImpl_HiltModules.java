/*
 * Registers OrderAcceptViewModelImpl with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into a map of ViewModel keyed by the class's full name, and
 * KeyModule adds that same name to a set of strings.
 */
package com.zenvinia.mytaxidriver.order_accept.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderAcceptViewModelImpl_HiltModules {
  private OrderAcceptViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method is abstract and has no body; Dagger uses the signature alone to bind the instance
     * into the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.order_accept.presentation.viewmodel.OrderAcceptViewModelImpl")
    public abstract ViewModel binds(OrderAcceptViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey above exactly, or the key set and the map would not
      // agree.
      return "com.zenvinia.mytaxidriver.order_accept.presentation.viewmodel.OrderAcceptViewModelImpl";
    }
  }
}
