/*
 * Registers StoryViewmodelImpl with Hilt's ViewModel support through two Dagger modules.
 * BindsModule puts the instance into a ViewModel map keyed by its class name, and KeyModule adds
 * that same name to a string set.
 */
package com.zenvinia.mytaxidriver.story.presentation.viewmodels.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoryViewmodelImpl_HiltModules {
  private StoryViewmodelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.story.presentation.viewmodels.impl.StoryViewmodelImpl")
    public abstract ViewModel binds(StoryViewmodelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.story.presentation.viewmodels.impl.StoryViewmodelImpl";
    }
  }
}
