package com.prilatix.siap.ui.dialog;

public interface DialogChangePassword_GeneratedInjector {
  /**
   * Fills the dialog's injected members, which stay unset until this runs.
   */
  void injectDialogChangePassword(DialogChangePassword dialogChangePassword);
}
