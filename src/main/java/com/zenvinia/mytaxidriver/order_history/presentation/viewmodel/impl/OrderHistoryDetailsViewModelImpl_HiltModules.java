/*
 * Registers OrderHistoryDetailsViewModelImpl with Hilt: BindsModule puts it into a map of
 * ViewModel bindings keyed by its class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderHistoryDetailsViewModelImpl_HiltModules {
  private OrderHistoryDetailsViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay equal to the string KeyModule returns, because both identify the same
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl.OrderHistoryDetailsViewModelImpl")
    public abstract ViewModel binds(OrderHistoryDetailsViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
        return "com.zenvinia.mytaxidriver.order_history.presentation.viewmodel.impl.OrderHistoryDetailsViewModelImpl";
    }
  }
}
