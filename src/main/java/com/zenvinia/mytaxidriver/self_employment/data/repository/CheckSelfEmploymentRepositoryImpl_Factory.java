/*
 * Supplies CheckSelfEmploymentRepositoryImpl to Dagger, taking the same three dependencies as the
 * other repository factories in this package: SelfEmploymentApi, SettingRepository and a
 * CoroutineDispatcher. Each get() resolves every Provider once, in parameter order, and passes the
 * results to newInstance, which calls the constructor. No repository is cached here, so any reuse
 * comes from the scope of the binding that wraps this factory.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.self_employment.data.remote.SelfEmploymentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CheckSelfEmploymentRepositoryImpl_Factory implements Factory<CheckSelfEmploymentRepositoryImpl> {
  private final Provider<SelfEmploymentApi> selfEmploymentApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CheckSelfEmploymentRepositoryImpl_Factory(
      Provider<SelfEmploymentApi> selfEmploymentApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.selfEmploymentApiProvider = selfEmploymentApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CheckSelfEmploymentRepositoryImpl get() {
    // Calling get() twice yields two distinct repositories, because newInstance always constructs
    // a new one.
    return newInstance(selfEmploymentApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static CheckSelfEmploymentRepositoryImpl_Factory create(
      Provider<SelfEmploymentApi> selfEmploymentApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CheckSelfEmploymentRepositoryImpl_Factory(selfEmploymentApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Can be called without Dagger, for instance in tests, by passing concrete dependencies.
   */
  public static CheckSelfEmploymentRepositoryImpl newInstance(SelfEmploymentApi selfEmploymentApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new CheckSelfEmploymentRepositoryImpl(selfEmploymentApi, settingRepository, ioDispatcher);
  }
}
