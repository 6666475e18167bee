package com.prilatix.siap.ui.cater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CaterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Always returns the same shared instance, because the factory holds no state.
  public static CaterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, since this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(CaterViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder class delays creating INSTANCE until create() first reads it.
  private static final class InstanceHolder {
    private static final CaterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
