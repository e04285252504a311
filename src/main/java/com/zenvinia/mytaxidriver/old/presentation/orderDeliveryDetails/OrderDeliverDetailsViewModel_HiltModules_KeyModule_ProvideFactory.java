/*
 * Exposes KeyModule's class-name string as a Dagger Factory; get delegates to the static provide,
 * and one instance is shared through InstanceHolder.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderDeliveryDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDeliverDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrderDeliverDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, instead of letting a null
    // value into the set binding.
    return Preconditions.checkNotNullFromProvides(OrderDeliverDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OrderDeliverDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderDeliverDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
