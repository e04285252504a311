/*
 * Builds AddressRepositoryImpl instances for Dagger from three Providers: the self-employment API,
 * the settings repository and a coroutine dispatcher. The Providers are captured once in the
 * constructor and queried again on every get(), so the factory itself holds no repository or
 * dependency instances. create() and the constructor are interchangeable ways to build the
 * factory. newInstance builds the repository directly from values that are already resolved.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.self_employment.data.remote.SelfEmploymentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddressRepositoryImpl_Factory implements Factory<AddressRepositoryImpl> {
  private final Provider<SelfEmploymentApi> selfEmploymentApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * This dispatcher reaches the repository as its ioDispatcher argument; which dispatcher arrives
   * is decided by the binding behind this Provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AddressRepositoryImpl_Factory(Provider<SelfEmploymentApi> selfEmploymentApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.selfEmploymentApiProvider = selfEmploymentApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    return newInstance(selfEmploymentApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static AddressRepositoryImpl_Factory create(
      Provider<SelfEmploymentApi> selfEmploymentApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AddressRepositoryImpl_Factory(selfEmploymentApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  public static AddressRepositoryImpl newInstance(SelfEmploymentApi selfEmploymentApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new AddressRepositoryImpl(selfEmploymentApi, settingRepository, ioDispatcher);
  }
}
