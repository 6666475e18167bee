package com.prilatix.siap.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes KeyModule.provide() as a Factory<String>.
 */
public final class SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * create() always returns the one shared instance held in InstanceHolder.
   */
  public static SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * If provide() returned null, checkNotNullFromProvides would throw. The string literal here is
   * never null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SplashScreenViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers creating INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
