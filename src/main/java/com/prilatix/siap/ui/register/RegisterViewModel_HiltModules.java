/*
 * Registers RegisterViewModel for Hilt lookup. BindsModule maps the injected instance, typed as
 * ViewModel, under a class-name string key. KeyModule adds that same string to the key set. The
 * two literals must match exactly for the entries to pair up.
 */
package com.prilatix.siap.ui.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key is the text that the map entry is found under.
     */
    @Binds
    @IntoMap
    @StringKey("com.prilatix.siap.ui.register.RegisterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one string to a set that other modules also add to, so each view model adds only
     * its own name.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.prilatix.siap.ui.register.RegisterViewModel";
    }
  }
}
