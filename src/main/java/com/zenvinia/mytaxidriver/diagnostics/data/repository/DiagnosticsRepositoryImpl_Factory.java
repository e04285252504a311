/*
 * Constructs DiagnosticsRepositoryImpl from three dependencies: the diagnostics API, the settings
 * repository and a coroutine dispatcher held as ioDispatcher. The factory stores the three
 * Providers given to create(). On each get() it resolves them and hands the values to newInstance,
 * which calls the constructor directly. Whether each get() yields a new repository depends on how
 * the providers and component scope the binding, since this class caches nothing itself.
 */
package com.zenvinia.mytaxidriver.diagnostics.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.diagnostics.data.remote.DiagnosticsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DiagnosticsRepositoryImpl_Factory implements Factory<DiagnosticsRepositoryImpl> {
  private final Provider<DiagnosticsApi> diagnosticsApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DiagnosticsRepositoryImpl_Factory(Provider<DiagnosticsApi> diagnosticsApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DiagnosticsRepositoryImpl get() {
    // Providers are resolved in constructor-argument order: API, then settings, then dispatcher. A
    // failure in any of them propagates before the repository is built.
    return newInstance(diagnosticsApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static DiagnosticsRepositoryImpl_Factory create(
      Provider<DiagnosticsApi> diagnosticsApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DiagnosticsRepositoryImpl_Factory(diagnosticsApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold all three values build the repository without going through any
   * Provider.
   */
  public static DiagnosticsRepositoryImpl newInstance(DiagnosticsApi diagnosticsApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new DiagnosticsRepositoryImpl(diagnosticsApi, settingRepository, ioDispatcher);
  }
}
