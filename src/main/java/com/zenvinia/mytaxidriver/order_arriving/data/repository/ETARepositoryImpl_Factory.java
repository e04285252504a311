/*
 * Builds ETARepositoryImpl objects for Dagger from a provider of ETAApi and a provider of
 * SettingRepository. The providers are only stored until get() asks each one for a value and
 * passes both values to newInstance.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.order_arriving.data.remote.api.ETAApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ETARepositoryImpl_Factory implements Factory<ETARepositoryImpl> {
  private final Provider<ETAApi> etaApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public ETARepositoryImpl_Factory(Provider<ETAApi> etaApiProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.etaApiProvider = etaApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public ETARepositoryImpl get() {
    // The API is requested first, then the settings repository, in the order the constructor takes
    // them.
    return newInstance(etaApiProvider.get(), settingRepositoryProvider.get());
  }

  public static ETARepositoryImpl_Factory create(Provider<ETAApi> etaApiProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    // Returns a new factory on each call; nothing is cached.
    return new ETARepositoryImpl_Factory(etaApiProvider, settingRepositoryProvider);
  }

  /**
   * Builds the repository from values that are already resolved.
   */
  public static ETARepositoryImpl newInstance(ETAApi etaApi, SettingRepository settingRepository) {
    return new ETARepositoryImpl(etaApi, settingRepository);
  }
}
