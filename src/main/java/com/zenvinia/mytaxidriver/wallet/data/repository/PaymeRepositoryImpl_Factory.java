/*
 * Supplies PaymeRepositoryImpl to Dagger. It resolves a PaymeApi, a SettingRepository and a
 * coroutine dispatcher from stored providers and passes them, in that order, to the constructor
 * through newInstance.
 */
package com.zenvinia.mytaxidriver.wallet.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.wallet.data.remote.PaymeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymeRepositoryImpl_Factory implements Factory<PaymeRepositoryImpl> {
  private final Provider<PaymeApi> paymeApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  // The dispatcher handed to the repository is whatever this provider yields; the factory does not
  // choose one itself.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PaymeRepositoryImpl_Factory(Provider<PaymeApi> paymeApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.paymeApiProvider = paymeApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Resolves each provider on every call and builds a new repository, so no instance is cached
  // here.
  @Override
  public PaymeRepositoryImpl get() {
    return newInstance(paymeApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static PaymeRepositoryImpl_Factory create(Provider<PaymeApi> paymeApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PaymeRepositoryImpl_Factory(paymeApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  // Static entry for callers that already have all three dependencies and want to skip the
  // providers.
  public static PaymeRepositoryImpl newInstance(PaymeApi paymeApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new PaymeRepositoryImpl(paymeApi, settingRepository, ioDispatcher);
  }
}
