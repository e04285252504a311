/*
 * Supplies MoneyTransferRepositoryImpl to Dagger. Three providers are kept from construction.
 * get() resolves them in the order API, settings repository, IO dispatcher, and passes them to
 * newInstance, which calls the constructor with the same argument order.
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
public final class MoneyTransferRepositoryImpl_Factory implements Factory<MoneyTransferRepositoryImpl> {
  private final Provider<WalletApi> walletApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  // Typed only as CoroutineDispatcher, so which dispatcher arrives depends on the binding that
  // supplies this provider.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MoneyTransferRepositoryImpl_Factory(Provider<WalletApi> walletApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.walletApiProvider = walletApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  // A fresh repository is built per call. Any sharing comes from the scope in which this factory
  // is used.
  @Override
  public MoneyTransferRepositoryImpl get() {
    return newInstance(walletApiProvider.get(), settingRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static MoneyTransferRepositoryImpl_Factory create(Provider<WalletApi> walletApiProvider,
      Provider<SettingRepository> settingRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MoneyTransferRepositoryImpl_Factory(walletApiProvider, settingRepositoryProvider, ioDispatcherProvider);
  }

  // The argument order must match the constructor's parameters, since all three are passed by
  // position.
  public static MoneyTransferRepositoryImpl newInstance(WalletApi walletApi,
      SettingRepository settingRepository, CoroutineDispatcher ioDispatcher) {
    return new MoneyTransferRepositoryImpl(walletApi, settingRepository, ioDispatcher);
  }
}
