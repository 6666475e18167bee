package com.prilatix.siap.ui.home;

public interface HomeActivity_GeneratedInjector {
  /**
   * Sets the activity's injected fields, which stay unset until this runs.
   */
  void injectHomeActivity(HomeActivity homeActivity);
}
