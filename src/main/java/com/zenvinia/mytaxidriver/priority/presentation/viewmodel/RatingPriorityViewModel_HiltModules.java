/*
 * Registers RatingPriorityViewModel with Dagger in two ways. BindsModule places the view model in
 * a map of ViewModel bindings, keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RatingPriorityViewModel_HiltModules {
  private RatingPriorityViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key has to match the string returned by KeyModule.provide() exactly, character for
     * character, or looking a name from the key set up in the map finds no entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.priority.presentation.viewmodel.RatingPriorityViewModel")
    public abstract ViewModel binds(RatingPriorityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This returned name is the set entry that pairs with the @StringKey on binds above.
      return "com.zenvinia.mytaxidriver.priority.presentation.viewmodel.RatingPriorityViewModel";
    }
  }
}
