/*
 * Builds IncomeRepositoryImpl objects for Dagger. The constructor keeps three providers, and get()
 * takes one value from each and hands them to newInstance, which calls the repository constructor.
 * create() wires the factory from providers, while newInstance takes already resolved arguments.
 */
package com.zenvinia.mytaxidriver.income.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.income.data.remote.IncomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IncomeRepositoryImpl_Factory implements Factory<IncomeRepositoryImpl> {
  private final Provider<IncomeApi> incomeApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public IncomeRepositoryImpl_Factory(Provider<IncomeApi> incomeApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.incomeApiProvider = incomeApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IncomeRepositoryImpl get() {
    // The providers are queried on every get(), in the order API, settings, dispatcher. No result
    // is stored here, so each call yields a new repository object built from whatever those
    // providers return.
    return newInstance(incomeApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static IncomeRepositoryImpl_Factory create(Provider<IncomeApi> incomeApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new IncomeRepositoryImpl_Factory(incomeApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  public static IncomeRepositoryImpl newInstance(IncomeApi incomeApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new IncomeRepositoryImpl(incomeApi, settingRepository, ioDispatcher);
  }
}
