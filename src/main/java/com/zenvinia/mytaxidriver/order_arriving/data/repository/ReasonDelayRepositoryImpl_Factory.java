/*
 * Builds ReasonDelayRepositoryImpl objects for Dagger from a provider of ReasonDelayApi and a
 * provider of SettingRepository. The providers are only stored until get() asks each one for a
 * value and passes both values to newInstance.
 */
package com.zenvinia.mytaxidriver.order_arriving.data.repository;

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository;
import com.zenvinia.mytaxidriver.order_arriving.data.remote.api.ReasonDelayApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReasonDelayRepositoryImpl_Factory implements Factory<ReasonDelayRepositoryImpl> {
  private final Provider<ReasonDelayApi> reasonDelayApiProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public ReasonDelayRepositoryImpl_Factory(Provider<ReasonDelayApi> reasonDelayApiProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.reasonDelayApiProvider = reasonDelayApiProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public ReasonDelayRepositoryImpl get() {
    // The API is requested before the settings repository, matching the constructor's parameter
    // order.
    return newInstance(reasonDelayApiProvider.get(), settingRepositoryProvider.get());
  }

  public static ReasonDelayRepositoryImpl_Factory create(
      Provider<ReasonDelayApi> reasonDelayApiProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    // Returns a new factory on each call; nothing is cached.
    return new ReasonDelayRepositoryImpl_Factory(reasonDelayApiProvider, settingRepositoryProvider);
  }

  /**
   * Builds the repository directly from values that are already resolved, with no Provider
   * involved.
   */
  public static ReasonDelayRepositoryImpl newInstance(ReasonDelayApi reasonDelayApi,
      SettingRepository settingRepository) {
    return new ReasonDelayRepositoryImpl(reasonDelayApi, settingRepository);
  }
}
