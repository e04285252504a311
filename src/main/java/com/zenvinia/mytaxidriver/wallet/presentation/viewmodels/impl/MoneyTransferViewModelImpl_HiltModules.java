/*
 * Registers MoneyTransferViewModelImpl with Hilt. BindsModule maps its fully qualified class name
 * to the instance as a ViewModel, and KeyModule contributes the same name to a set of strings.
 * Neither module nor the outer holder can be instantiated.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoneyTransferViewModelImpl_HiltModules {
  private MoneyTransferViewModelImpl_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.MoneyTransferViewModelImpl")
    public abstract ViewModel binds(MoneyTransferViewModelImpl vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.MoneyTransferViewModelImpl";
    }
  }
}
