/*
 * Supplies KazanViewModel instances. The two providers are stored at construction, and each get()
 * takes one TariffDao and one KazanNavigation and passes them to the constructor through
 * newInstance.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.kazan;

import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.navigation.KazanNavigation;
import com.zenvinia.mytaxidriver.tariff.data.room.TariffDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KazanViewModel_Factory implements Factory<KazanViewModel> {
  private final Provider<TariffDao> tariffDaoProvider;

  private final Provider<KazanNavigation> kazanNavigationProvider;

  public KazanViewModel_Factory(Provider<TariffDao> tariffDaoProvider,
      Provider<KazanNavigation> kazanNavigationProvider) {
    this.tariffDaoProvider = tariffDaoProvider;
    this.kazanNavigationProvider = kazanNavigationProvider;
  }

  @Override
  public KazanViewModel get() {
    // Providers are queried in the constructor's parameter order, dao first and then navigation,
    // and every call yields a new view model.
    return newInstance(tariffDaoProvider.get(), kazanNavigationProvider.get());
  }

  public static KazanViewModel_Factory create(Provider<TariffDao> tariffDaoProvider,
      Provider<KazanNavigation> kazanNavigationProvider) {
    return new KazanViewModel_Factory(tariffDaoProvider, kazanNavigationProvider);
  }

  /**
   * Being static, it lets callers that already hold both objects build the view model without any
   * providers.
   */
  public static KazanViewModel newInstance(TariffDao tariffDao,
      KazanNavigation kazanNavigation) {
    return new KazanViewModel(tariffDao, kazanNavigation);
  }
}
