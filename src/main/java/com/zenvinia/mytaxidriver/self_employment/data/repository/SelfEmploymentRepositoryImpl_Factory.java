/*
 * Provides SelfEmploymentRepositoryImpl to Dagger by combining a SelfEmploymentApi, a
 * SettingRepository and a CoroutineDispatcher taken from injected Providers. Construction is split
 * into three steps: create() builds the factory from Providers, get() resolves them, and
 * newInstance calls the repository constructor. Because the Providers are consulted on every call
 * and newInstance always uses new, each get() returns a fresh repository.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.self_employment.data.remote.SelfEmploymentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SelfEmploymentRepositoryImpl_Factory implements Factory<SelfEmploymentRepositoryImpl> {
  private final Provider<SelfEmploymentApi> selfEmploymentApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SelfEmploymentRepositoryImpl_Factory(
      Provider<SelfEmploymentApi> selfEmploymentApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.selfEmploymentApiProvider = selfEmploymentApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SelfEmploymentRepositoryImpl get() {
    // Each Provider.get() here can itself trigger construction of further dependencies, so this
    // call may cost more than the one-line body suggests.
    return newInstance(selfEmploymentApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SelfEmploymentRepositoryImpl_Factory create(
      Provider<SelfEmploymentApi> selfEmploymentApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SelfEmploymentRepositoryImpl_Factory(selfEmploymentApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  public static SelfEmploymentRepositoryImpl newInstance(SelfEmploymentApi selfEmploymentApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new SelfEmploymentRepositoryImpl(selfEmploymentApi, settingRepository, ioDispatcher);
  }
}
