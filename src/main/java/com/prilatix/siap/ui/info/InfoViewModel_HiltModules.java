/*
 * Makes InfoViewModel available to Hilt. BindsModule puts it into the ViewModel map under its
 * class name, and KeyModule contributes the same name to the key set of Hilt-provided view models.
 */
package com.prilatix.siap.ui.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfoViewModel_HiltModules {
  private InfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    /**
     * The private constructor blocks instantiation, so Dagger uses this module only through its
     * abstract binding.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.prilatix.siap.ui.info.InfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(InfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.prilatix.siap.ui.info.InfoViewModel";
    }
  }
}
