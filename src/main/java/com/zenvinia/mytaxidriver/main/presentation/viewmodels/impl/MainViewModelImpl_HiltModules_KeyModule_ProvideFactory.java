/*
 * Supplies the MainViewModelImpl key string through one shared factory. get and provide both call
 * KeyModule.provide, and a null result throws NullPointerException.
 */
package com.zenvinia.mytaxidriver.main.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance when InstanceHolder is first used, so every call to create
     * returns the same factory.
     */
    private static final MainViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
