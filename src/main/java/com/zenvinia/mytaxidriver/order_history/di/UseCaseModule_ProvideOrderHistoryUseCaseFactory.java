/*
 * Supplies OrderHistoryUseCases by delegating to UseCaseModule.INSTANCE: get takes a repository
 * from the stored provider and passes it to provideOrderHistoryUseCase, which calls the module
 * method and checks the result. create wraps a provider in a new factory.
 */
package com.zenvinia.mytaxidriver.order_history.di;

import com.zenvinia.mytaxidriver.order_history.domain.repository.OrderHistoryRepository;
import com.zenvinia.mytaxidriver.order_history.domain.use_case.OrderHistoryUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideOrderHistoryUseCaseFactory implements Factory<OrderHistoryUseCases> {
  private final Provider<OrderHistoryRepository> repositoryProvider;

  public UseCaseModule_ProvideOrderHistoryUseCaseFactory(
      Provider<OrderHistoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderHistoryUseCases get() {
    return provideOrderHistoryUseCase(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideOrderHistoryUseCaseFactory create(
      Provider<OrderHistoryRepository> repositoryProvider) {
    return new UseCaseModule_ProvideOrderHistoryUseCaseFactory(repositoryProvider);
  }

  public static OrderHistoryUseCases provideOrderHistoryUseCase(
      OrderHistoryRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing use-case bundle fails here rather than where it is used.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideOrderHistoryUseCase(repository));
  }
}
