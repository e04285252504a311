/*
 * Exposes the KeyModule class-name string as a Dagger Factory. create() returns one shared
 * instance from a nested holder class, and get() and provide() both return the module's string
 * after a null check.
 */
package com.zenvinia.mytaxidriver.income.presentation.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomeViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IncomeViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IncomeViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded and initialized on first access to INSTANCE, so the single
     * factory is built once, by the JVM class-initialization rules, even with concurrent callers.
     */
    private static final IncomeViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncomeViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
