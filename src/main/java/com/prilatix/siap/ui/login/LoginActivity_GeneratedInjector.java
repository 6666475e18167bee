package com.prilatix.siap.ui.login;

public interface LoginActivity_GeneratedInjector {
  /**
   * Sets the activity's injected fields, which stay unset until this runs.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
