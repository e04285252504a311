/*
 * Creates NotificationRepositoryImpl from a NotificationDao provider: create keeps the provider,
 * get reads one DAO from it, and newInstance calls the constructor, giving a new repository on
 * each get call.
 */
package com.zenvinia.mytaxidriver.notification.data.repository;

import com.zenvinia.mytaxidriver.notification.data.room.NotificationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepositoryImpl_Factory implements Factory<NotificationRepositoryImpl> {
  private final Provider<NotificationDao> notificationDaoProvider;

  public NotificationRepositoryImpl_Factory(Provider<NotificationDao> notificationDaoProvider) {
    this.notificationDaoProvider = notificationDaoProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // The DAO is fetched per call, so each repository receives whatever instance the provider
    // returns at that moment.
    return newInstance(notificationDaoProvider.get());
  }

  public static NotificationRepositoryImpl_Factory create(
      Provider<NotificationDao> notificationDaoProvider) {
    return new NotificationRepositoryImpl_Factory(notificationDaoProvider);
  }

  public static NotificationRepositoryImpl newInstance(NotificationDao notificationDao) {
    return new NotificationRepositoryImpl(notificationDao);
  }
}
