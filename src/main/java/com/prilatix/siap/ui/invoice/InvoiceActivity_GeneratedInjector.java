package com.prilatix.siap.ui.invoice;

/**
 * Sets the activity's injected fields, which stay unset until this runs.
 */
public interface InvoiceActivity_GeneratedInjector {
  void injectInvoiceActivity(InvoiceActivity invoiceActivity);
}
