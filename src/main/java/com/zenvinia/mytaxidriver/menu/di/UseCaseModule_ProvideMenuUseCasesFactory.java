/*
 * Supplies MenuUseCases to Dagger by delegating to provideMenuUseCases on the UseCaseModule
 * singleton. get takes a MenuRepository from its provider and hands it to the static
 * provideMenuUseCases, which callers can also use without a factory instance.
 */
package com.zenvinia.mytaxidriver.menu.di;

import com.zenvinia.mytaxidriver.menu.domain.repository.MenuRepository;
import com.zenvinia.mytaxidriver.menu.domain.usecase.MenuUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMenuUseCasesFactory implements Factory<MenuUseCases> {
  private final Provider<MenuRepository> repositoryProvider;

  public UseCaseModule_ProvideMenuUseCasesFactory(Provider<MenuRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MenuUseCases get() {
    return provideMenuUseCases(repositoryProvider.get());
  }

  public static UseCaseModule_ProvideMenuUseCasesFactory create(
      Provider<MenuRepository> repositoryProvider) {
    return new UseCaseModule_ProvideMenuUseCasesFactory(repositoryProvider);
  }

  public static MenuUseCases provideMenuUseCases(MenuRepository repository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null MenuUseCases is
    // never handed to the graph.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideMenuUseCases(repository));
  }
}
