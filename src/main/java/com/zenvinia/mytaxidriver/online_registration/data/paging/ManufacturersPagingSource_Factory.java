/*
 * Dagger factory that builds a new ManufacturersPagingSource on each get call from a car
 * repository and a search query string. The repository and query are drawn from their providers
 * when get runs, not when the factory is created.
 */
package com.zenvinia.mytaxidriver.online_registration.data.paging;

import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManufacturersPagingSource_Factory implements Factory<ManufacturersPagingSource> {
  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<String> searchQueryProvider;

  public ManufacturersPagingSource_Factory(Provider<CarRepository> carRepositoryProvider,
      Provider<String> searchQueryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.searchQueryProvider = searchQueryProvider;
  }

  @Override
  public ManufacturersPagingSource get() {
    // Both providers are queried again on every call, so two calls can yield sources with
    // different query values.
    return newInstance(carRepositoryProvider.get(), searchQueryProvider.get());
  }

  public static ManufacturersPagingSource_Factory create(
      Provider<CarRepository> carRepositoryProvider, Provider<String> searchQueryProvider) {
    return new ManufacturersPagingSource_Factory(carRepositoryProvider, searchQueryProvider);
  }

  /**
   * Static entry point for callers that already hold the repository and query.
   */
  public static ManufacturersPagingSource newInstance(CarRepository carRepository,
      String searchQuery) {
    return new ManufacturersPagingSource(carRepository, searchQuery);
  }
}
