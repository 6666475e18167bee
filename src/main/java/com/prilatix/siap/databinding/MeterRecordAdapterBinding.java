/*
 * Gives typed access to the meter_record_adapter layout: a CardView root with a LinearLayout
 * panel, an ImageView and three TextViews for date, meter stand and status. inflate builds the
 * tree using the parent's layout params and optionally attaches it. bind then looks up the five
 * children in declaration order and either constructs the binding or throws naming the first
 * missing id.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * Fields are public final and set once in the private constructor, so a binding always refers to
 * the views of one card.
 */
public final class MeterRecordAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout basePanel;

  @NonNull
  public final ImageView ivStand;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStandMeter;

  @NonNull
  public final TextView tvStatus;

  private MeterRecordAdapterBinding(@NonNull CardView rootView, @NonNull LinearLayout basePanel,
      @NonNull ImageView ivStand, @NonNull TextView tvDate, @NonNull TextView tvStandMeter,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.basePanel = basePanel;
    this.ivStand = ivStand;
    this.tvDate = tvDate;
    this.tvStandMeter = tvStandMeter;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeterRecordAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeterRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned root is the card, not the parent. Attaching is
    // done by hand afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.meter_record_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeterRecordAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Order matters for the error only: if base_panel and tv_status are both absent, base_panel is
    // named because its check runs first.
    missingId: {
      id = R.id.base_panel;
      LinearLayout basePanel = ViewBindings.findChildViewById(rootView, id);
      if (basePanel == null) {
        break missingId;
      }

      id = R.id.iv_stand;
      ImageView ivStand = ViewBindings.findChildViewById(rootView, id);
      if (ivStand == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_stand_meter;
      TextView tvStandMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvStandMeter == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException when bind is handed a root of another type.
      return new MeterRecordAdapterBinding((CardView) rootView, basePanel, ivStand, tvDate,
          tvStandMeter, tvStatus);
    }
    // Only reached through a break, so id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
