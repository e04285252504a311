/*
 * Creates SupportRepositoryImpl for Dagger from a SupportApi, a SettingRepository and a
 * CoroutineDispatcher. The providers are stored at construction and only called inside get().
 * get() passes one value from each provider to newInstance and from there to the repository
 * constructor.
 */
package com.zenvinia.mytaxidriver.support.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.support.data.remote.SupportApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SupportRepositoryImpl_Factory implements Factory<SupportRepositoryImpl> {
  private final Provider<SupportApi> supportApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  /**
   * The dispatcher arrives as a plain CoroutineDispatcher. Which dispatcher it actually is depends
   * on the binding that supplies this provider, not on this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SupportRepositoryImpl_Factory(Provider<SupportApi> supportApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.supportApiProvider = supportApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SupportRepositoryImpl get() {
    // Every call constructs a new repository. Its three dependencies are whatever their providers
    // return at that moment.
    return newInstance(supportApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SupportRepositoryImpl_Factory create(Provider<SupportApi> supportApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SupportRepositoryImpl_Factory(supportApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes its arguments in the same order as the repository constructor, so a change there must be
   * repeated here.
   */
  public static SupportRepositoryImpl newInstance(SupportApi supportApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new SupportRepositoryImpl(supportApi, settingRepository, ioDispatcher);
  }
}
