package com.prilatix.siap.ui.customer;

/**
 * Hilt's component implements this to inject CustomerActivity's fields.
 */
public interface CustomerActivity_GeneratedInjector {
  void injectCustomerActivity(CustomerActivity customerActivity);
}
