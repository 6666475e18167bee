package com.prilatix.siap.ui.splash;

/**
 * The component implements this to fill the injected fields of a SplashScreenActivity before they
 * are used.
 */
public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
