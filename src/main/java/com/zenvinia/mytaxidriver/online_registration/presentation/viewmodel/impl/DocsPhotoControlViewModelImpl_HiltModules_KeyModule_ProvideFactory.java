/*
 * Dagger factory for the KeyModule class-name string. create() hands out one shared instance built
 * on first use, and get() and provide() both return the module's string after a null check.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DocsPhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DocsPhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // because the binding is not nullable.
    return Preconditions.checkNotNullFromProvides(DocsPhotoControlViewModelImpl_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DocsPhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new DocsPhotoControlViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
