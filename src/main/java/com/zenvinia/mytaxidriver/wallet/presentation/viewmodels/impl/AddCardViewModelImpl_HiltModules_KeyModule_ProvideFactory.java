/*
 * Exposes KeyModule.provide() as a Dagger Factory of String, shared through one lazily created
 * instance.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCardViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCardViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide() returns null; since provide() returns a constant,
    // this check always passes.
    return Preconditions.checkNotNullFromProvides(AddCardViewModelImpl_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class defers creating INSTANCE until create() first touches it, and class
   * initialisation runs that creation exactly once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final AddCardViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCardViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
