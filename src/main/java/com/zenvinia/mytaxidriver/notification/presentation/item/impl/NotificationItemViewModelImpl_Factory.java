/*
 * Builds NotificationItemViewModelImpl objects for Dagger from a stored NotificationDirection
 * provider. get() pulls a direction and passes it to newInstance, which calls the constructor.
 * create() wraps a given provider in a new factory.
 */
package com.zenvinia.mytaxidriver.notification.presentation.item.impl;

import com.zenvinia.mytaxidriver.notification.presentation.util.direction.NotificationDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationItemViewModelImpl_Factory implements Factory<NotificationItemViewModelImpl> {
  private final Provider<NotificationDirection> directionProvider;

  public NotificationItemViewModelImpl_Factory(Provider<NotificationDirection> directionProvider) {
    this.directionProvider = directionProvider;
  }

  @Override
  public NotificationItemViewModelImpl get() {
    // A new view model is built on every call; whether the direction is shared between them
    // depends on how its provider is scoped.
    return newInstance(directionProvider.get());
  }

  public static NotificationItemViewModelImpl_Factory create(
      Provider<NotificationDirection> directionProvider) {
    return new NotificationItemViewModelImpl_Factory(directionProvider);
  }

  public static NotificationItemViewModelImpl newInstance(NotificationDirection direction) {
    return new NotificationItemViewModelImpl(direction);
  }
}
