/*
 * Registers ProfileViewModel with Hilt's view-model lookup in two matching parts. BindsModule
 * places the injected instance into a ViewModel map under a string key. KeyModule adds the same
 * string to the key set. Both strings must stay identical, or the two entries would not refer to
 * the same view model.
 */
package com.prilatix.siap.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  /**
   * Holds only the nested modules and is never instantiated.
   */
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as ViewModel, so no wrapper object is created.
     */
    @Binds
    @IntoMap
    @StringKey("com.prilatix.siap.ui.profile.ProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.prilatix.siap.ui.profile.ProfileViewModel";
    }
  }
}
