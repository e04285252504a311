/*
 * Registers MessagesViewModel in two parts. BindsModule puts it into a ViewModel map keyed by its
 * full class name, and KeyModule adds the same name to a set of strings.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.messages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessagesViewModel_HiltModules {
  private MessagesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.main.presentation.tabs.messages.MessagesViewModel")
    public abstract ViewModel binds(MessagesViewModel vm);

    private BindsModule() {
    }
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    public static String provide() {
      // This must stay the same text as the StringKey in BindsModule, or the set would hold a name
      // with no matching map entry.
      return "com.zenvinia.mytaxidriver.main.presentation.tabs.messages.MessagesViewModel";
    }

    private KeyModule() {
    }
  }
}
