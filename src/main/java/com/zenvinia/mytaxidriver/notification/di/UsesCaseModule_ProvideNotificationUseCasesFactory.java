/*
 * Supplies NotificationUseCases to Dagger by calling provideNotificationUseCases on the
 * UsesCaseModule singleton with a NotificationRepository read from a provider. get fetches the
 * repository and forwards it to the static method, which can also be called directly by code that
 * already holds a repository.
 */
package com.zenvinia.mytaxidriver.notification.di;

import com.zenvinia.mytaxidriver.notification.domain.repository.NotificationRepository;
import com.zenvinia.mytaxidriver.notification.domain.usecase.NotificationUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsesCaseModule_ProvideNotificationUseCasesFactory implements Factory<NotificationUseCases> {
  private final Provider<NotificationRepository> repositoryProvider;

  public UsesCaseModule_ProvideNotificationUseCasesFactory(
      Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationUseCases get() {
    // The repository is read from the provider on each get, so every NotificationUseCases built
    // here gets the provider's current instance.
    return provideNotificationUseCases(repositoryProvider.get());
  }

  public static UsesCaseModule_ProvideNotificationUseCasesFactory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new UsesCaseModule_ProvideNotificationUseCasesFactory(repositoryProvider);
  }

  public static NotificationUseCases provideNotificationUseCases(NotificationRepository repository) {
    // checkNotNullFromProvides throws if the module returns null, so a null NotificationUseCases
    // never reaches the graph.
    return Preconditions.checkNotNullFromProvides(UsesCaseModule.INSTANCE.provideNotificationUseCases(repository));
  }
}
