package com.prilatix.siap.ui.info;

/**
 * Sets the activity's injected fields, which stay unset until this runs.
 */
public interface InfoActivity_GeneratedInjector {
  void injectInfoActivity(InfoActivity infoActivity);
}
