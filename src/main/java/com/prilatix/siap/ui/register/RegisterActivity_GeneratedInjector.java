package com.prilatix.siap.ui.register;

/**
 * The component implements this to fill the injected fields of a RegisterActivity before they are
 * used.
 */
public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
