/*
 * Registers CustomerViewModel with Hilt's view model lookup through two Dagger modules. KeyModule
 * contributes the class name to a key set, and BindsModule maps that same name to the view model
 * as a ViewModel.
 */
package com.prilatix.siap.ui.customer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("unchecked")
public final class CustomerViewModel_HiltModules {
    private CustomerViewModel_HiltModules() {
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        @SuppressWarnings("deprecation")
        public static String provide() {
            // Must equal the StringKey on binds below, and both need updating if the class moves
            // or is renamed.
            return "com.prilatix.siap.ui.customer.CustomerViewModel";
        }
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.prilatix.siap.ui.customer.CustomerViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(CustomerViewModel vm);
    }
}
