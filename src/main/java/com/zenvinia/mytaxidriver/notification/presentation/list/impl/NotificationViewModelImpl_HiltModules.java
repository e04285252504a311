/*
 * Hooks NotificationViewModelImpl into Hilt's view model lookup. BindsModule adds the instance to
 * a multibound ViewModel map, using the class's full name as the string key. KeyModule adds the
 * identical name to a multibound set of strings. Renaming the class means editing both literals
 * together so that key and map entry still agree.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModelImpl_HiltModules {
  private NotificationViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.notification.presentation.list.impl.NotificationViewModelImpl")
    public abstract ViewModel binds(NotificationViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.notification.presentation.list.impl.NotificationViewModelImpl";
    }
  }
}
