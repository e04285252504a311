/*
 * Registers OrderFinishViewModelImpl by its fully qualified class name. BindsModule adds it to a
 * ViewModel map under that key, and KeyModule contributes the same string to a set.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderFinishViewModelImpl_HiltModules {
  private OrderFinishViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.order.presentation.finish.impl.OrderFinishViewModelImpl")
    public abstract ViewModel binds(OrderFinishViewModelImpl viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly, or the set entry and the map key no
      // longer line up.
      return "com.zenvinia.mytaxidriver.order.presentation.finish.impl.OrderFinishViewModelImpl";
    }
  }
}
