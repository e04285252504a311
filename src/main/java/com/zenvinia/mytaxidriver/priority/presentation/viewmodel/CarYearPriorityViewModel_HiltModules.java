/*
 * Registers CarYearPriorityViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class's fully qualified name to a string set. BindsModule maps the same
 * string to the view model in a ViewModel map. Both literals have to match the real class name, so
 * a rename must update each of them.
 */
package com.zenvinia.mytaxidriver.priority.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CarYearPriorityViewModel_HiltModules {
  // The private constructor prevents instances, since the class only nests the modules.
  private CarYearPriorityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.zenvinia.mytaxidriver.priority.presentation.viewmodel.CarYearPriorityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds reuses the existing binding for CarYearPriorityViewModel as the map value instead of
     * adding a provider.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvinia.mytaxidriver.priority.presentation.viewmodel.CarYearPriorityViewModel")
    public abstract ViewModel binds(CarYearPriorityViewModel vm);
  }
}
