/*
 * Supplies WalletRepositoryImpl to Dagger. It takes the same three kinds of dependency as the
 * money-transfer repository factory, WalletApi, SettingRepository and a coroutine dispatcher, and
 * wires them into the constructor through newInstance.
 */
package com.zenvinia.mytaxidriver.wallet.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.wallet.data.remote.WalletApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRepositoryImpl_Factory implements Factory<WalletRepositoryImpl> {
  // Source of the WalletApi, read only when get() runs, not when the factory is built.
  private final Provider<WalletApi> walletApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public WalletRepositoryImpl_Factory(Provider<WalletApi> walletApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.walletApiProvider = walletApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // Each call resolves all three providers and constructs a new WalletRepositoryImpl; no instance
  // is kept here.
  @Override
  public WalletRepositoryImpl get() {
    return newInstance(walletApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static WalletRepositoryImpl_Factory create(Provider<WalletApi> walletApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new WalletRepositoryImpl_Factory(walletApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  // Lets callers construct the repository directly from ready dependencies without going through
  // providers.
  public static WalletRepositoryImpl newInstance(WalletApi walletApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new WalletRepositoryImpl(walletApi, settingRepository, ioDispatcher);
  }
}
