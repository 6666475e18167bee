package com.prilatix.siap.ui.credential;

/**
 * Hilt's component implements this to inject ForgotPasswordActivity's fields.
 */
public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
