/*
 * Supplies PayMeRepositoryImpl instances to Dagger from three providers: the PayMe API, the
 * setting repository and a coroutine dispatcher. get() takes one value from each provider and
 * passes them to newInstance, which calls the constructor. create() only wraps the providers in a
 * factory and resolves nothing.
 */
package com.zenvinia.mytaxidriver.payme.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.payme.data.remote.PayMeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PayMeRepositoryImpl_Factory implements Factory<PayMeRepositoryImpl> {
  private final Provider<PayMeApi> payMeApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PayMeRepositoryImpl_Factory(Provider<PayMeApi> payMeApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.payMeApiProvider = payMeApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PayMeRepositoryImpl get() {
    // All three providers are resolved anew on each call, and a new repository is built each time;
    // the argument order must match the PayMeRepositoryImpl constructor.
    return newInstance(payMeApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static PayMeRepositoryImpl_Factory create(Provider<PayMeApi> payMeApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PayMeRepositoryImpl_Factory(payMeApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  public static PayMeRepositoryImpl newInstance(PayMeApi payMeApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new PayMeRepositoryImpl(payMeApi, settingRepository, ioDispatcher);
  }
}
