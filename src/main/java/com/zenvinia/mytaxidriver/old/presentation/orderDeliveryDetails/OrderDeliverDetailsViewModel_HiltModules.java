/*
 * Registers OrderDeliverDetailsViewModel with Hilt's view model lookup: BindsModule puts it into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderDeliveryDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderDeliverDetailsViewModel_HiltModules {
  private OrderDeliverDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the string KeyModule returns, so that both entries
     * name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.old.presentation.orderDeliveryDetails.OrderDeliverDetailsViewModel")
    public abstract ViewModel binds(OrderDeliverDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.old.presentation.orderDeliveryDetails.OrderDeliverDetailsViewModel";
    }
  }
}
