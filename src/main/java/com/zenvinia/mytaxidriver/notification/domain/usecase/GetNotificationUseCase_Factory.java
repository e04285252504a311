/*
 * Builds GetNotificationUseCase from a NotificationRepository provider: create stores the
 * provider, get reads a repository from it, and newInstance calls the constructor, so each get
 * call returns a new use case.
 */
package com.zenvinia.mytaxidriver.notification.domain.usecase;

import com.zenvinia.mytaxidriver.notification.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotificationUseCase_Factory implements Factory<GetNotificationUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public GetNotificationUseCase_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public GetNotificationUseCase get() {
    // The repository is fetched at call time rather than held, so a change in how the repository
    // is scoped changes what each use case receives.
    return newInstance(notificationRepositoryProvider.get());
  }

  public static GetNotificationUseCase_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new GetNotificationUseCase_Factory(notificationRepositoryProvider);
  }

  public static GetNotificationUseCase newInstance(NotificationRepository notificationRepository) {
    return new GetNotificationUseCase(notificationRepository);
  }
}
