/*
 * Builds MenuRepositoryImpl objects for a Dagger object graph from four providers: a DriverApi, a
 * NotificationDao, a SettingRepository and a CoroutineDispatcher. The graph calls create once to
 * store the providers, then calls get each time it needs a repository. get takes one value from
 * every provider and passes them to newInstance, which calls the constructor, so each get call
 * builds a new repository.
 */
package com.zenvinia.mytaxidriver.menu.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.menu.data.remote.DriverApi;
import com.zenvinia.mytaxidriver.notification.data.room.NotificationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MenuRepositoryImpl_Factory implements Factory<MenuRepositoryImpl> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MenuRepositoryImpl_Factory(Provider<DriverApi> driverApiProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.driverApiProvider = driverApiProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MenuRepositoryImpl get() {
    // Each get call asks every provider again rather than caching, so a provider that is not
    // scoped hands a fresh dependency to each repository built.
    return newInstance(driverApiProvider.get(), notificationDaoProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static MenuRepositoryImpl_Factory create(Provider<DriverApi> driverApiProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MenuRepositoryImpl_Factory(driverApiProvider, notificationDaoProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static path that skips the providers, for code that already holds all four dependencies; the
   * argument order has to match the MenuRepositoryImpl constructor.
   */
  public static MenuRepositoryImpl newInstance(DriverApi driverApi,
      NotificationDao notificationDao, SettingRepository settingRepository,
      CoroutineDispatcher ioDispatcher) {
    return new MenuRepositoryImpl(driverApi, notificationDao, settingRepository, ioDispatcher);
  }
}
