/*
 * Builds TariffOrderViewModel, which needs no dependencies; each get calls the no-argument
 * constructor.
 */
package com.zenvinia.mytaxidriver.tariff.presentation;

import dagger.internal.Factory;

public final class TariffOrderViewModel_Factory implements Factory<TariffOrderViewModel> {
  @Override
  public TariffOrderViewModel get() {
    return newInstance();
  }

  public static TariffOrderViewModel_Factory create() {
    // create always returns the one shared factory, which the holder class builds on first access.
    return InstanceHolder.INSTANCE;
  }

  public static TariffOrderViewModel newInstance() {
    return new TariffOrderViewModel();
  }

  private static final class InstanceHolder {
    private static final TariffOrderViewModel_Factory INSTANCE = new TariffOrderViewModel_Factory();
  }
}
