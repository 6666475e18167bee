/*
 * Registers ChangePasswordViewModel with Hilt's view model lookup using two Dagger modules.
 * KeyModule contributes the class name to a key set, while BindsModule puts the view model into a
 * ViewModel map under that identical name, so both strings must stay equal.
 */
package com.prilatix.siap.ui.credential;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("unchecked")
public final class ChangePasswordViewModel_HiltModules {
    private ChangePasswordViewModel_HiltModules() {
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
            // The fully qualified class name, which must be updated along with the StringKey below
            // if the class is moved or renamed.
            return "com.prilatix.siap.ui.credential.ChangePasswordViewModel";
        }
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.prilatix.siap.ui.credential.ChangePasswordViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(ChangePasswordViewModel vm);
    }
}
