/*
 * Holds two Dagger modules that register MenuViewModelImpl under its fully qualified class name.
 * KeyModule adds that name to a set of strings, and BindsModule maps the same name to the view
 * model typed as ViewModel.
 */
package com.zenvinia.mytaxidriver.menu.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MenuViewModelImpl_HiltModules {
  /**
   * Private and empty because the outer class only groups the nested modules.
   */
  private MenuViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey on binds, so the set entry and the map key name the same view
      // model.
      return "com.zenvinia.mytaxidriver.menu.presentation.MenuViewModelImpl";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.menu.presentation.MenuViewModelImpl")
    public abstract ViewModel binds(MenuViewModelImpl vm);
  }
}
