/*
 * Supplies TariffRepositoryImpl objects to Dagger from four providers: TariffApi, TariffDao,
 * SettingRepository and a CoroutineDispatcher held as ioDispatcherProvider. get pulls one value
 * from each provider and passes them to newInstance, which calls the constructor. create is the
 * static way to wrap the four providers in a factory.
 */
package com.zenvinia.mytaxidriver.tariff.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.tariff.data.remote.TariffApi;
import com.zenvinia.mytaxidriver.tariff.data.room.TariffDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TariffRepositoryImpl_Factory implements Factory<TariffRepositoryImpl> {
  private final Provider<TariffApi> tariffApiProvider;

  private final Provider<TariffDao> tariffDaoProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public TariffRepositoryImpl_Factory(Provider<TariffApi> tariffApiProvider,
      Provider<TariffDao> tariffDaoProvider, Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.tariffApiProvider = tariffApiProvider;
    this.tariffDaoProvider = tariffDaoProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TariffRepositoryImpl get() {
    // Providers are read in constructor order: api, dao, settings, dispatcher. Each call returns a
    // new repository, so any sharing of one repository must be arranged outside this factory.
    return newInstance(tariffApiProvider.get(), tariffDaoProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static TariffRepositoryImpl_Factory create(Provider<TariffApi> tariffApiProvider,
      Provider<TariffDao> tariffDaoProvider, Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TariffRepositoryImpl_Factory(tariffApiProvider, tariffDaoProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  public static TariffRepositoryImpl newInstance(TariffApi tariffApi, TariffDao tariffDao,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    // Argument order must match the TariffRepositoryImpl constructor, so changing that constructor
    // needs the same change here and in get.
    return new TariffRepositoryImpl(tariffApi, tariffDao, settingRepository, ioDispatcher);
  }
}
