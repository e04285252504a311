/*
 * Builds SaveNotificationUseCaseImpl from two providers: a NotificationRepository and a
 * GetNotificationUseCase. create stores both providers; get reads one value from each and passes
 * them to newInstance, which calls the constructor. Each get call returns a new object, and the
 * GetNotificationUseCase it holds comes from a separate provider rather than being built here.
 */
package com.zenvinia.mytaxidriver.notification.domain.usecase;

import com.zenvinia.mytaxidriver.notification.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveNotificationUseCaseImpl_Factory implements Factory<SaveNotificationUseCaseImpl> {
  private final Provider<NotificationRepository> repositoryProvider;

  private final Provider<GetNotificationUseCase> getNotificationUseCaseProvider;

  public SaveNotificationUseCaseImpl_Factory(Provider<NotificationRepository> repositoryProvider,
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getNotificationUseCaseProvider = getNotificationUseCaseProvider;
  }

  @Override
  public SaveNotificationUseCaseImpl get() {
    // Repository first, then the get use case, matching the constructor; both providers are read
    // again on every call.
    return newInstance(repositoryProvider.get(), getNotificationUseCaseProvider.get());
  }

  public static SaveNotificationUseCaseImpl_Factory create(
      Provider<NotificationRepository> repositoryProvider,
      Provider<GetNotificationUseCase> getNotificationUseCaseProvider) {
    return new SaveNotificationUseCaseImpl_Factory(repositoryProvider, getNotificationUseCaseProvider);
  }

  /**
   * Direct constructor path for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static SaveNotificationUseCaseImpl newInstance(NotificationRepository repository,
      GetNotificationUseCase getNotificationUseCase) {
    return new SaveNotificationUseCaseImpl(repository, getNotificationUseCase);
  }
}
