/*
 * Registers MapTabViewModel with Dagger multibindings: BindsModule puts it into a String-keyed
 * ViewModel map, and KeyModule adds the same key string to a String set.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MapTabViewModel_HiltModules {
  private MapTabViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both this key and KeyModule.provide() spell MapTabViewModel's fully qualified name; keep
     * them equal if either changes.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabViewModel")
    public abstract ViewModel binds(MapTabViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabViewModel";
    }
  }
}
