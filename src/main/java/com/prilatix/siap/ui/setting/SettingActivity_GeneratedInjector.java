package com.prilatix.siap.ui.setting;

/**
 * The component implements this to fill the injected fields of a SettingActivity before they are
 * used.
 */
public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
