/*
 * Wraps KeyModule.provide as a stateless Dagger Factory of String for the SendSmsViewModelImpl
 * key. create returns a single instance that the holder class builds lazily. provide sends the
 * value through checkNotNullFromProvides, which throws on null.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendSmsViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendSmsViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SendSmsViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SendSmsViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendSmsViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
