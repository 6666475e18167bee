/*
 * Holds typed references to the views of the invoice_adapter layout, whose root is a CardView with
 * a LinearLayout panel and seven TextViews under it. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up every child by id in a fixed order, then either
 * constructs the binding or throws an exception naming the first absent id. Callers fill in the
 * text through the public final fields and use getRoot to place the card.
 */
package com.prilatix.siap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilatix.siap.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once an instance exists.
 */
public final class InvoiceAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout basePanel;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvFeeMeter;

  @NonNull
  public final TextView tvMonthYear;

  @NonNull
  public final TextView tvStandMeter;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUseWater;

  private InvoiceAdapterBinding(@NonNull CardView rootView, @NonNull LinearLayout basePanel,
      @NonNull TextView tvAdmin, @NonNull TextView tvBill, @NonNull TextView tvFeeMeter,
      @NonNull TextView tvMonthYear, @NonNull TextView tvStandMeter, @NonNull TextView tvTotal,
      @NonNull TextView tvUseWater) {
    this.rootView = rootView;
    this.basePanel = basePanel;
    this.tvAdmin = tvAdmin;
    this.tvBill = tvBill;
    this.tvFeeMeter = tvFeeMeter;
    this.tvMonthYear = tvMonthYear;
    this.tvStandMeter = tvStandMeter;
    this.tvTotal = tvTotal;
    this.tvUseWater = tvUseWater;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent's layout params apply to
    // the root without adding it yet. Because adding is done by hand below, bind always receives
    // the card itself rather than the parent.
    View root = inflater.inflate(R.layout.invoice_adapter, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check skips the return and lands at the throw below, with id still holding
    // the view that was not found. The first absent id in this order is the one reported; for
    // example, if both tv_bill and tv_total are missing, tv_bill is named.
    missingId: {
      id = R.id.base_panel;
      LinearLayout basePanel = ViewBindings.findChildViewById(rootView, id);
      if (basePanel == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_fee_meter;
      TextView tvFeeMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeMeter == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.tv_stand_meter;
      TextView tvStandMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvStandMeter == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_use_water;
      TextView tvUseWater = ViewBindings.findChildViewById(rootView, id);
      if (tvUseWater == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, so bind must be given a
      // root shaped like invoice_adapter.
      return new InvoiceAdapterBinding((CardView) rootView, basePanel, tvAdmin, tvBill, tvFeeMeter,
          tvMonthYear, tvStandMeter, tvTotal, tvUseWater);
    }
    // Reached only when a lookup above returned null; it turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
