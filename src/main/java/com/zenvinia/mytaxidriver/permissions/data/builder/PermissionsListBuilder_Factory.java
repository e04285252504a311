/*
 * Supplies PermissionsListBuilder instances, which need no dependencies; every create() call
 * returns the same shared factory object.
 */
package com.zenvinia.mytaxidriver.permissions.data.builder;

import dagger.internal.Factory;

public final class PermissionsListBuilder_Factory implements Factory<PermissionsListBuilder> {
  @Override
  public PermissionsListBuilder get() {
    return newInstance();
  }

  public static PermissionsListBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PermissionsListBuilder newInstance() {
    return new PermissionsListBuilder();
  }

  /**
   * The holder class delays building the single factory until create() first touches it, relying
   * on JVM class initialization for thread-safe lazy setup.
   */
  private static final class InstanceHolder {
    private static final PermissionsListBuilder_Factory INSTANCE = new PermissionsListBuilder_Factory();
  }
}
