/*
 * Registers SplashScreenViewModel with Hilt. BindsModule puts the injected instance into the
 * ViewModel map under a class-name key, and KeyModule adds the same string to the key set. The two
 * literals are kept identical, so the key-set entry and the map entry name the same view model.
 */
package com.prilatix.siap.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashScreenViewModel_HiltModules {
  private SplashScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding to the ViewModel supertype lets the map hold every view model under one value type.
     */
    @Binds
    @IntoMap
    @StringKey("com.prilatix.siap.ui.splash.SplashScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SplashScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the fixed key string; it is a static method, so Dagger needs no module instance.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.prilatix.siap.ui.splash.SplashScreenViewModel";
    }
  }
}
