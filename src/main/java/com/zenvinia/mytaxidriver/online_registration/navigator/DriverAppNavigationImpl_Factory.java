/*
 * Hands out DriverAppNavigationImpl objects for Dagger. It needs no dependencies, so create()
 * reuses one factory, and each get() builds a new instance.
 */
package com.zenvinia.mytaxidriver.online_registration.navigator;

import dagger.internal.Factory;

public final class DriverAppNavigationImpl_Factory implements Factory<DriverAppNavigationImpl> {
  @Override
  public DriverAppNavigationImpl get() {
    return newInstance();
  }

  public static DriverAppNavigationImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DriverAppNavigationImpl newInstance() {
    return new DriverAppNavigationImpl();
  }

  /**
   * Loaded on first use of INSTANCE, so the shared factory is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DriverAppNavigationImpl_Factory INSTANCE = new DriverAppNavigationImpl_Factory();
  }
}
