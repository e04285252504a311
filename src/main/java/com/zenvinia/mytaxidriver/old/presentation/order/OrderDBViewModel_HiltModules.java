/*
 * Registers OrderDBViewModel with Hilt through two modules. BindsModule, installed in the view
 * model component, puts the injected OrderDBViewModel into the ViewModel map keyed by its fully
 * qualified class name. KeyModule, installed in the activity-retained component, adds that same
 * name to a set of keys. The two strings have to stay identical for the key and the map entry to
 * match, and the private constructors prevent instantiation.
 */
package com.zenvinia.mytaxidriver.old.presentation.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderDBViewModel_HiltModules {
    private OrderDBViewModel_HiltModules() {
    }

    @Module
    @InstallIn(
            ViewModelComponent.class
    )
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.zenvinia.mytaxidriver.old.presentation.order.OrderDBViewModel")
        public abstract ViewModel binds(OrderDBViewModel vm);
    }

    @Module
    @InstallIn(
            ActivityRetainedComponent.class
    )
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "com.zenvinia.mytaxidriver.old.presentation.order.OrderDBViewModel";
        }
    }
}
