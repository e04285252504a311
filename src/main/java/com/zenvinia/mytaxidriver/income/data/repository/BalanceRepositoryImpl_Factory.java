/*
 * Builds BalanceRepositoryImpl objects for Dagger. The constructor stores three providers, and
 * get() pulls one value from each and passes them to newInstance, which calls the repository
 * constructor. create() is the static way to wire this factory, and newInstance can also be called
 * directly with ready values.
 */
package com.zenvinia.mytaxidriver.income.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.income.data.remote.BalanceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BalanceRepositoryImpl_Factory implements Factory<BalanceRepositoryImpl> {
  private final Provider<BalanceApi> balanceApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BalanceRepositoryImpl_Factory(Provider<BalanceApi> balanceApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.balanceApiProvider = balanceApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BalanceRepositoryImpl get() {
    // Each call asks every provider again, in the order API, settings, dispatcher. This factory
    // caches nothing itself, so whether the values are shared or fresh is up to each provider.
    return newInstance(balanceApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static BalanceRepositoryImpl_Factory create(Provider<BalanceApi> balanceApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BalanceRepositoryImpl_Factory(balanceApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  public static BalanceRepositoryImpl newInstance(BalanceApi balanceApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new BalanceRepositoryImpl(balanceApi, settingRepository, ioDispatcher);
  }
}
