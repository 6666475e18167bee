/*
 * Registers CaterViewModel with Hilt's view model lookup through two Dagger modules. KeyModule
 * adds the class name to a set of known keys, and BindsModule places the view model into a map of
 * ViewModel under that same name.
 */
package com.prilatix.siap.ui.cater;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("unchecked")
public final class CaterViewModel_HiltModules {
    private CaterViewModel_HiltModules() {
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
            // Must match the StringKey below character for character, and both change if the class
            // moves or is renamed.
            return "com.prilatix.siap.ui.cater.CaterViewModel";
        }
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.prilatix.siap.ui.cater.CaterViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(CaterViewModel vm);
    }
}
