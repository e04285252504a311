/*
 * Registers TrustedDriverViewModel with Dagger. BindsModule puts it into the ViewModel map under
 * its fully qualified class name, and KeyModule contributes the same name to a string set.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TrustedDriverViewModel_HiltModules {
  private TrustedDriverViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.priority.presentation.viewmodel.TrustedDriverViewModel")
    public abstract ViewModel binds(TrustedDriverViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the map key on binds above.
      return "com.zenvinia.mytaxidriver.priority.presentation.viewmodel.TrustedDriverViewModel";
    }
  }
}
