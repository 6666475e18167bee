package com.prilatix.siap.ui.cater;

/**
 * Hilt's component implements this to inject CaterActivity's fields.
 */
public interface CaterActivity_GeneratedInjector {
  void injectCaterActivity(CaterActivity caterActivity);
}
