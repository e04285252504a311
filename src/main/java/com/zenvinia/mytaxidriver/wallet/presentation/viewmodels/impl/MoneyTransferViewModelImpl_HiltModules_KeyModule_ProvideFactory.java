/*
 * Wraps KeyModule.provide() in a Dagger Factory of String whose single instance is shared by every
 * caller of create().
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyTransferViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MoneyTransferViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check cannot fail, because provide() returns a string literal.
    return Preconditions.checkNotNullFromProvides(MoneyTransferViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built when create() first loads this class.
   */
  private static final class InstanceHolder {
    private static final MoneyTransferViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoneyTransferViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
