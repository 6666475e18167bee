/*
 * Makes SettingViewModel available through Hilt's view-model map. BindsModule stores the injected
 * instance as a ViewModel under its class-name key. KeyModule contributes the matching string to
 * the key set. Changing one string without the other would leave the two registrations out of
 * step.
 */
package com.prilatix.siap.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingViewModel_HiltModules {
  private SettingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the instance into the shared ViewModel multibinding map under the string key given
     * here.
     */
    @Binds
    @IntoMap
    @StringKey("com.prilatix.siap.ui.setting.SettingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SettingViewModel vm);
  }

  /**
   * This adds "com.prilatix.siap.ui.setting.SettingViewModel" to the key set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides a set element rather than a single binding, so many view models can add names to
     * the same set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.prilatix.siap.ui.setting.SettingViewModel";
    }
  }
}
