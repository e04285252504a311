/*
 * Creates FaceIdRepositoryImpl for Dagger from a self-employment API, a settings repository and a
 * coroutine dispatcher, each obtained through its own Provider. The constructor only stores the
 * Providers, and no dependency is resolved until get() runs, so lookups can be deferred or
 * repeated. newInstance holds the actual construction, so get() and direct callers share one path.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.self_employment.data.remote.SelfEmploymentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FaceIdRepositoryImpl_Factory implements Factory<FaceIdRepositoryImpl> {
  private final Provider<SelfEmploymentApi> selfEmploymentApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FaceIdRepositoryImpl_Factory(Provider<SelfEmploymentApi> selfEmploymentApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.selfEmploymentApiProvider = selfEmploymentApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FaceIdRepositoryImpl get() {
    // If any Provider throws, the exception propagates and no repository is built.
    return newInstance(selfEmploymentApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static FaceIdRepositoryImpl_Factory create(
      Provider<SelfEmploymentApi> selfEmploymentApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Returns a new factory on each call; the factory only holds the three Provider references.
    return new FaceIdRepositoryImpl_Factory(selfEmploymentApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  public static FaceIdRepositoryImpl newInstance(SelfEmploymentApi selfEmploymentApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new FaceIdRepositoryImpl(selfEmploymentApi, settingRepository, ioDispatcher);
  }
}
