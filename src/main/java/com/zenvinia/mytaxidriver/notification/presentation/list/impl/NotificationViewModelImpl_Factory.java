/*
 * Builds NotificationViewModelImpl objects for Dagger from two providers, one for
 * NotificationUseCases and one for NotificationDirection. get() asks each provider for a value and
 * hands both to newInstance, which calls the constructor. create() wraps given providers in a new
 * factory.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list.impl;

import com.zenvinia.mytaxidriver.notification.domain.usecase.NotificationUseCases;
import com.zenvinia.mytaxidriver.notification.presentation.util.direction.NotificationDirection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewModelImpl_Factory implements Factory<NotificationViewModelImpl> {
  private final Provider<NotificationUseCases> notificationUseCaseProvider;

  private final Provider<NotificationDirection> directionProvider;

  public NotificationViewModelImpl_Factory(
      Provider<NotificationUseCases> notificationUseCaseProvider,
      Provider<NotificationDirection> directionProvider) {
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public NotificationViewModelImpl get() {
    // Arguments follow the constructor's order, use cases first and then direction. Both providers
    // are queried again on each call, so every get() yields a new view model.
    return newInstance(notificationUseCaseProvider.get(), directionProvider.get());
  }

  public static NotificationViewModelImpl_Factory create(
      Provider<NotificationUseCases> notificationUseCaseProvider,
      Provider<NotificationDirection> directionProvider) {
    return new NotificationViewModelImpl_Factory(notificationUseCaseProvider, directionProvider);
  }

  public static NotificationViewModelImpl newInstance(NotificationUseCases notificationUseCase,
      NotificationDirection direction) {
    return new NotificationViewModelImpl(notificationUseCase, direction);
  }
}
