package com.prilatix.siap.ui.info;

/**
 * Sets the activity's injected fields, which stay unset until this runs.
 */
public interface InfoDetailActivity_GeneratedInjector {
  void injectInfoDetailActivity(InfoDetailActivity infoDetailActivity);
}
