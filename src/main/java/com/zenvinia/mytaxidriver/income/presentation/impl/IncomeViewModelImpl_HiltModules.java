/*
 * Registers IncomeViewModelImpl through Dagger multibindings. BindsModule puts it into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.zenvinia.mytaxidriver.income.presentation.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IncomeViewModelImpl_HiltModules {
  /**
   * The private constructor means this outer class only groups the two nested modules and is never
   * instantiated.
   */
  private IncomeViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.income.presentation.impl.IncomeViewModelImpl")
    public abstract ViewModel binds(IncomeViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.income.presentation.impl.IncomeViewModelImpl";
    }
  }
}
