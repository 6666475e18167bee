/*
 * Registers ForgotPasswordViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class name to a key set, and BindsModule binds the view model into a
 * ViewModel map under that same name.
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
public final class ForgotPasswordViewModel_HiltModules {
    private ForgotPasswordViewModel_HiltModules() {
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
            // Has to match the StringKey on the binds method exactly, including the package, and
            // both change if the class is moved.
            return "com.prilatix.siap.ui.credential.ForgotPasswordViewModel";
        }
    }

    @dagger.Module
    public static abstract class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.prilatix.siap.ui.credential.ForgotPasswordViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(ForgotPasswordViewModel vm);
    }
}
