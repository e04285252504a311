/*
 * Supplies the TariffViewModelImpl key string to Dagger. get and provide both return
 * KeyModule.provide's value, and create hands out one shared factory held in a holder class that
 * is loaded on first use.
 */
package com.zenvinia.mytaxidriver.tariff.presentation.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TariffViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TariffViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TariffViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TariffViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new TariffViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
