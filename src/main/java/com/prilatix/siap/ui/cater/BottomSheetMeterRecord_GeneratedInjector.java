package com.prilatix.siap.ui.cater;

/**
 * Hilt's component implements this to inject BottomSheetMeterRecord's fields.
 */
public interface BottomSheetMeterRecord_GeneratedInjector {
  void injectBottomSheetMeterRecord(BottomSheetMeterRecord bottomSheetMeterRecord);
}
