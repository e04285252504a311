/*
 * Assembles MenuViewModelImpl from MenuUseCases and a MenuDirection, each read from its own
 * provider. create stores the two providers; get reads both and passes them to newInstance, which
 * calls the view model constructor. Every get call yields a separate view model object.
 */
package com.zenvinia.mytaxidriver.menu.presentation;

import com.zenvinia.mytaxidriver.menu.direction.MenuDirection;
import com.zenvinia.mytaxidriver.menu.domain.usecase.MenuUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuViewModelImpl_Factory implements Factory<MenuViewModelImpl> {
  private final Provider<MenuUseCases> menuUseCasesProvider;

  private final Provider<MenuDirection> directionProvider;

  public MenuViewModelImpl_Factory(Provider<MenuUseCases> menuUseCasesProvider,
      Provider<MenuDirection> directionProvider) {
    this.menuUseCasesProvider = menuUseCasesProvider;
    this.directionProvider = directionProvider;
  }

  @Override
  public MenuViewModelImpl get() {
    // Use cases come first and the direction second, matching the constructor parameters that
    // newInstance forwards to.
    return newInstance(menuUseCasesProvider.get(), directionProvider.get());
  }

  public static MenuViewModelImpl_Factory create(Provider<MenuUseCases> menuUseCasesProvider,
      Provider<MenuDirection> directionProvider) {
    return new MenuViewModelImpl_Factory(menuUseCasesProvider, directionProvider);
  }

  public static MenuViewModelImpl newInstance(MenuUseCases menuUseCases, MenuDirection direction) {
    return new MenuViewModelImpl(menuUseCases, direction);
  }
}
