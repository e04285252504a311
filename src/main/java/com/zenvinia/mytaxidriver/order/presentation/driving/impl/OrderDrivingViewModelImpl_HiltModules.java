/*
 * Registers OrderDrivingViewModelImpl under its fully qualified class name. BindsModule puts it
 * into a ViewModel map with that string as the key, and KeyModule adds the same string to a set of
 * strings.
 */
package com.zenvinia.mytaxidriver.order.presentation.driving.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderDrivingViewModelImpl_HiltModules {
  private OrderDrivingViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule returns. Renaming or moving the class means
     * updating both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.order.presentation.driving.impl.OrderDrivingViewModelImpl")
    public abstract ViewModel binds(OrderDrivingViewModelImpl viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.order.presentation.driving.impl.OrderDrivingViewModelImpl";
    }
  }
}
