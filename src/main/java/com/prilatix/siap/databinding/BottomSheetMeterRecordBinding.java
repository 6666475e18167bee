/*
 * Binds R.layout.bottom_sheet_meter_record to typed fields for its progress bar, meter record
 * RecyclerView and two text views. Both inflate overloads end in bind, which resolves the four
 * children by id under the root. A child that is not found makes bind throw a NullPointerException
 * naming it. Otherwise bind casts the root to LinearLayout and returns a binding whose fields
 * never change, and getRoot hands that LinearLayout to whatever hosts the sheet.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Holds the bottom_sheet_meter_record layout: a LinearLayout root with the meter record history
 * list, its progress and information views and a close label.
 */
public final class BottomSheetMeterRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView rvMeterRecord;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvInformation;

  /**
   * Private and called only by bind, with arguments already null-checked and in lookup order.
   */
  private BottomSheetMeterRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView rvMeterRecord,
      @NonNull TextView tvClose, @NonNull TextView tvInformation) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.rvMeterRecord = rvMeterRecord;
    this.tvClose = tvClose;
    this.tvInformation = tvInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMeterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from its layout_ attributes at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMeterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_meter_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null; the view is
      // attached before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMeterRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one id is
    // reported.
    missingId: {
      // For example, if rv_meter_record and tv_close are both absent, the block breaks with id set
      // to R.id.rv_meter_record, and tv_close is never looked up.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_meter_record;
      RecyclerView rvMeterRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvMeterRecord == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown.
      return new BottomSheetMeterRecordBinding((LinearLayout) rootView, progressbar, rvMeterRecord,
          tvClose, tvInformation);
    }
    // id still holds the failing lookup's id; the local reuses the label's name, which Java
    // permits.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry name from getResourceName rather than the raw int
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
