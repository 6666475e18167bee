package com.prilatix.siap.ui.credential;

/**
 * Hilt's component implements this to inject ChangePasswordActivity's fields.
 */
public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
