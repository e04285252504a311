/*
 * Registers NotificationItemViewModelImpl with Hilt through two Dagger modules. BindsModule binds
 * the instance into a map of ViewModel entries keyed by the fully qualified class name. KeyModule
 * contributes that same name to a set of strings. Both literals must match exactly, or the set
 * names a key the map lacks.
 */
package com.zenvinia.mytaxidriver.notification.presentation.item.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationItemViewModelImpl_HiltModules {
  private NotificationItemViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.notification.presentation.item.impl.NotificationItemViewModelImpl")
    public abstract ViewModel binds(NotificationItemViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.notification.presentation.item.impl.NotificationItemViewModelImpl";
    }
  }
}
