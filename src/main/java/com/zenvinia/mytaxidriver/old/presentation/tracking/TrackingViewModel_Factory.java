/*
 * Supplies TrackingViewModel instances to Dagger; the factory is a lazily created shared
 * singleton, and each get call builds a new view model with no arguments.
 */
package com.zenvinia.mytaxidriver.old.presentation.tracking;

import dagger.internal.Factory;

public final class TrackingViewModel_Factory implements Factory<TrackingViewModel> {
  @Override
  public TrackingViewModel get() {
    return newInstance();
  }

  public static TrackingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackingViewModel newInstance() {
    return new TrackingViewModel();
  }

  private static final class InstanceHolder {
    private static final TrackingViewModel_Factory INSTANCE = new TrackingViewModel_Factory();
  }
}
